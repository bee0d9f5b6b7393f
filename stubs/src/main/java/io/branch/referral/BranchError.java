// Stand-in for Branch's io.branch.referral.BranchError (SDK not served here).
package io.branch.referral;

public class BranchError {
    public static final int ERR_BRANCH_NO_CONNECTIVITY = -113;

    private final String errorMessage;
    private final int errorCode;

    /**
     * Keeps both as given, while Branch maps the code and lengthens the message.
     */
    public BranchError(String failMsg, int statusCode) {
        this.errorMessage = failMsg;
        this.errorCode = statusCode;
    }

    public String getMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
