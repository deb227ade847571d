package com.appx.core.model;

/**
 * Sign-in and sign-up switches of the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class Authentication {
    private String ADVANCE_PASSWORD_VALIDATION;
    private String DISTRICT_FIELD_IN_OTP_SIGNUP;
    private String DISTRICT_FIELD_IN_SIGNUP;
    private String OTP_LOGIN;
    private String OTP_SIGNUP;
    private String NO_OPENING_ACTIVITY;
    private String STATE_FIELD_IN_SIGNUP;

    public Authentication(String ADVANCE_PASSWORD_VALIDATION, String DISTRICT_FIELD_IN_OTP_SIGNUP,
            String DISTRICT_FIELD_IN_SIGNUP, String OTP_LOGIN, String OTP_SIGNUP, String NO_OPENING_ACTIVITY,
            String STATE_FIELD_IN_SIGNUP, String unread1) {
        this.ADVANCE_PASSWORD_VALIDATION = ADVANCE_PASSWORD_VALIDATION;
        this.DISTRICT_FIELD_IN_OTP_SIGNUP = DISTRICT_FIELD_IN_OTP_SIGNUP;
        this.DISTRICT_FIELD_IN_SIGNUP = DISTRICT_FIELD_IN_SIGNUP;
        this.OTP_LOGIN = OTP_LOGIN;
        this.OTP_SIGNUP = OTP_SIGNUP;
        this.NO_OPENING_ACTIVITY = NO_OPENING_ACTIVITY;
        this.STATE_FIELD_IN_SIGNUP = STATE_FIELD_IN_SIGNUP;
    }

    public String getADVANCE_PASSWORD_VALIDATION() {
        return ADVANCE_PASSWORD_VALIDATION;
    }

    public String getDISTRICT_FIELD_IN_OTP_SIGNUP() {
        return DISTRICT_FIELD_IN_OTP_SIGNUP;
    }

    public String getDISTRICT_FIELD_IN_SIGNUP() {
        return DISTRICT_FIELD_IN_SIGNUP;
    }

    public String getOTP_LOGIN() {
        return OTP_LOGIN;
    }

    public String getOTP_SIGNUP() {
        return OTP_SIGNUP;
    }

    public String getNO_OPENING_ACTIVITY() {
        return NO_OPENING_ACTIVITY;
    }

    public String getSTATE_FIELD_IN_SIGNUP() {
        return STATE_FIELD_IN_SIGNUP;
    }
}
