package com.telretix.app.Subscription.Activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * The subscription plans. Only started from this part of the app.
 */
public class SubscriptionScreen extends PathshalaActivity {
}
