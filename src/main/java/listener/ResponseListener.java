package listener;

/** Receives the answer of an ApiClient request, on the main thread. */
public interface ResponseListener<T> {
    void onSuccess(int requestCode, T response);

    void onError(int requestCode, int errorCode, String errorMessage);
}
