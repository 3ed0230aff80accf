/*
 * An unchecked exception that carries a message and a bare Throwable as its cause.
 */
package org.lorronia.exception;

public class InvalidFormatException extends RuntimeException
{
    public InvalidFormatException(String errorMessage)
    {
        super(errorMessage, new Throwable());
    }
}
