/*
 * Captures what the demo app's main writes to standard output and checks that it is the single
 * repository line.
 */
package org.lorronia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DataTypeStructureDemoAppTest {

    @Test
    void mainPrintsTheRepositoryLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            DataTypeStructureDemoApp.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later output going to the console even if main
            // throws.
            System.setOut(out);
        }
        assertEquals("Github repository: https://github.com/sample-dev/DataTypeStructure", buffer.toString().trim());
    }
}
