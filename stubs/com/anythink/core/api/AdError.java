// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only what the app calls.
package com.anythink.core.api;

/** Stand-in: why a placement gave no ad. */
public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
