/* Stand-in for sentry-android's AndroidSentryClientFactory (not served): the core io.sentry client factory. */
package io.sentry.android;

import android.content.Context;

import io.sentry.DefaultSentryClientFactory;

public class AndroidSentryClientFactory extends DefaultSentryClientFactory {

    public AndroidSentryClientFactory(Context context) {
    }
}
