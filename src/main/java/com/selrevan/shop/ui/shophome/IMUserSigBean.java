/*
 * Chat account data wrapped in datas: SDK app id, identifier, nick name and user signature, all
 * kept as strings.
 */
package com.selrevan.shop.ui.shophome;

/**
 * The user's chat account (getIMUserSig): SDK app id, identifier, nick name and signature.
 */
public class IMUserSigBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * sdkAppID is stored as a String, so a caller that needs it as a number must parse it.
     */
    public static class DatasBean {

        private String sdkAppID;
        private String identifier;
        private String identifierNick;
        /**
         * The signature is kept exactly as set; this class does no checking of it.
         */
        private String userSig;

        public String getSdkAppID() {
            return sdkAppID;
        }

        public void setSdkAppID(String sdkAppID) {
            this.sdkAppID = sdkAppID;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getIdentifierNick() {
            return identifierNick;
        }

        public void setIdentifierNick(String identifierNick) {
            this.identifierNick = identifierNick;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }
    }
}
