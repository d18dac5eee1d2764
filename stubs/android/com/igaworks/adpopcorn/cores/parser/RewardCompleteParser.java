// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.parser.RewardCompleteParser:
// reads Result, ResultCode and ResultMsg from a reward completion reply. A reply that does not
// parse reads as a failure.
package com.igaworks.adpopcorn.cores.parser;

import android.content.Context;

import org.json.JSONObject;

public class RewardCompleteParser {
    private final String body;
    private boolean success = false;
    private int resultCode = 0;
    private String resultMessage = "";

    public RewardCompleteParser(Context context, String body) {
        this.body = body;
    }

    public void parse() {
        try {
            JSONObject json = new JSONObject(body);
            success = json.optBoolean("Result", false);
            resultCode = json.optInt("ResultCode", 0);
            resultMessage = json.optString("ResultMsg", "");
        } catch (Exception e) {
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
