// Stand-in for the IGAWorks adpopcorn SDK model com.igaworks.adpopcorn.cores.model.ApiResponse: one
// reply of ApNetworkController. The body is "" when nothing came back; timeout marks a timed-out
// request. rewardKey echoes the key the request was sent with.
package com.igaworks.adpopcorn.cores.model;

public class ApiResponse {
    private final String body;
    private final boolean timeout;
    private final String rewardKey;

    public ApiResponse(String body, boolean timeout, String rewardKey) {
        this.body = body != null ? body : "";
        this.timeout = timeout;
        this.rewardKey = rewardKey;
    }

    public String getBody() {
        return body;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public String getRewardKey() {
        return rewardKey;
    }
}
