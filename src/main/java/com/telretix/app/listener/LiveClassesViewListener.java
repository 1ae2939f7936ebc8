/*
 * Callback that receives the attachment URL of a live class document to view.
 */
package com.telretix.app.listener;

public interface LiveClassesViewListener {

    void viewLiveClassesDoc(String attachment_url);
}
