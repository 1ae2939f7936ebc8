package com.telretix.app.response.common;

/**
 * The server's plain reply, a message in "response", used for success and error bodies alike.
 */
public class CommonBaseResponse {

    private CommonResponse response;

    public CommonResponse getResponse() {
        return response;
    }

    public static class CommonResponse {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
