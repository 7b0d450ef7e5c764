/*
 * Unchecked exception carrying only a message; the process classes throw it when login fails.
 */
package coms;

public class AutoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

    public AutoException(String message) {
        super(message);
    }

}
