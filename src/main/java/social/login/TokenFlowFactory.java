/*
 * Implements Sdk.RequestCreator by delegating to Sdk.createRequest. It passes the login result,
 * request id, session parameters and listener through unchanged.
 */
package social.login;

import org.json.JSONObject;

public final class TokenFlowFactory implements Sdk.RequestCreator {
    public TokenFlowFactory() {
    }

    @Override
    public final AppSettings create(CameraContract loginResult, String requestId, JSONObject webSessionParams, AppSettings.Holder requestResultListener) {
        return Sdk.createRequest(loginResult, requestId, webSessionParams, requestResultListener);
    }
}
