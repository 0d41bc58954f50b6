// Stand-in API server (see ApiServer): a refused request, answered as {status, info}.
package apiserver;

public class ApiError extends RuntimeException {
    /** Session id unknown or not the user's: the app logs out on this status. */
    public static final int SESSION_EXPIRED = -1;

    public final int status;

    public ApiError(int status, String info) {
        super(info);
        this.status = status;
    }

    /** status 0 with the message the app toasts. */
    public static ApiError refuse(String info) {
        return new ApiError(0, info);
    }
}
