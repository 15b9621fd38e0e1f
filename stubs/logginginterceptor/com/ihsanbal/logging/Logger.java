// Stand-in for LoggingInterceptor: where the log lines go.
package com.ihsanbal.logging;

public interface Logger {
    void log(int level, String tag, String msg);
}
