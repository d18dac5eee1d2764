// Stand-in for Crashlytics Answers' SignUpEvent, which no registry here serves. It only holds the
// attributes put on it.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignUpEvent {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    public SignUpEvent putMethod(String signUpMethod) {
        attributes.put("method", signUpMethod);
        return this;
    }

    public SignUpEvent putSuccess(boolean signUpSucceeded) {
        attributes.put("success", signUpSucceeded);
        return this;
    }

    public SignUpEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "signUp" + attributes;
    }
}
