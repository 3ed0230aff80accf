/*
 * Prints one fixed line naming the project repository to standard output.
 */
package org.lorronia.main;

public class DataTypeStructureDemoApp {

    public static void main(String[] args) {
        System.out.println("Github repository: https://github.com/sample-dev/DataTypeStructure");
    }

}
