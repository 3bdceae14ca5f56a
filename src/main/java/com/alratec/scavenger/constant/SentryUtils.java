/*
 * Starts the Sentry client and forwards errors or messages to it. The three wtf overloads differ
 * only in parameter types; all of them funnel into report, which picks the capture call by the
 * runtime type of its second argument and records the first as a breadcrumb.
 */
package com.alratec.scavenger.constant;

import android.content.Context;

import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.event.BreadcrumbBuilder;

public class SentryUtils {

    private static boolean mDebugable;



    public synchronized static void init(Context context) {

        // Delegates with debugable set to false. Both init methods are synchronized on the class,
        // so concurrent callers cannot initialize at the same time.
        init(context, false);

    }

    public synchronized static void init(Context context, boolean debugable) {

        Sentry.init(new AndroidSentryClientFactory(context));

    }





    public static void wtf(String message, Exception error) {

        report(message, error);

    }


    public static void wtf(String tag, String message) {

        // Here tag becomes the breadcrumb, and message is captured as a text event rather than an
        // exception.
        report(tag, message);

    }

    public static void wtf(String message, Throwable tr) {

        report(message, tr);

    }



    /**
     * Records breadcrumb just before capture, so it attaches to that event. Any
     * other type, including null, reports nothing.
     */
    private static void report(String breadcrumb, Object logMessage) {

        if (logMessage instanceof Exception) {

            Sentry.getContext().recordBreadcrumb(new BreadcrumbBuilder().setMessage(breadcrumb).build());

            Sentry.capture((Exception) logMessage);



        }
        else if (logMessage instanceof Throwable) {

            Sentry.getContext().recordBreadcrumb(new BreadcrumbBuilder().setMessage(breadcrumb).build());

            Sentry.capture((Throwable) logMessage);

        }
        else if (logMessage instanceof String) {

            Sentry.getContext().recordBreadcrumb(new BreadcrumbBuilder().setMessage(breadcrumb).build());

            Sentry.capture((String) logMessage);

        }
    }

}
