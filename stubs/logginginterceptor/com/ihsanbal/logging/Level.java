// Stand-in for LoggingInterceptor: how much is logged (BASIC: the request and response lines).
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
