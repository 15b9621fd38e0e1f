// Stand-in for PolyV VOD SDK: why a download failed.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        DOWNLOAD_DIR_IS_NULL(1),
        WRITE_FILE_FAILED(2);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorType type;

    public PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
