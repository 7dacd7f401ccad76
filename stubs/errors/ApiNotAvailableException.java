// Stand-in for Firebase's FirebaseApiNotAvailableException: the API asked for is not present.
package errors;

public class ApiNotAvailableException extends Exception {
    public ApiNotAvailableException(String message) {
        super(message);
    }
}
