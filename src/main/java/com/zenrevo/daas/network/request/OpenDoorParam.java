/*
 * Request body for opening a door: commandData groups the client type, counter, message id and app
 * user id, and signCommand travels beside it. Plain getters and setters with no checks; unset
 * strings stay null and clientType stays 0.
 */
package com.zenrevo.daas.network.request;

public class OpenDoorParam {
    /**
     * eqDigest exists here and inside commandData as two separate fields; setting one leaves the
     * other unchanged.
     */
    private OpenDoorCommandParam commandData;
    private String signCommand;
    private String eqDigest;

    public OpenDoorCommandParam getCommandData() {
        return commandData;
    }

    public void setCommandData(OpenDoorCommandParam commandData) {
        this.commandData = commandData;
    }

    public String getSignCommand() {
        return signCommand;
    }

    public void setSignCommand(String signCommand) {
        this.signCommand = signCommand;
    }

    public String getEqDigest() {
        return eqDigest;
    }

    public void setEqDigest(String eqDigest) {
        this.eqDigest = eqDigest;
    }
    public static class OpenDoorCommandParam {
        private int clientType;
        private String counter;
        private String eqDigest;
        private String msgId;
        private String appUserId;

        public int getClientType() {
            return clientType;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }

        public String getEqDigest() {
            return eqDigest;
        }

        public void setEqDigest(String eqDigest) {
            this.eqDigest = eqDigest;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(String appUserId) {
            this.appUserId = appUserId;
        }
    }
}
