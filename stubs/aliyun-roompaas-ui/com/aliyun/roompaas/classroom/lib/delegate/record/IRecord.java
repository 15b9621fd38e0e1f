// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): records the class (teacher only).
package com.aliyun.roompaas.classroom.lib.delegate.record;

public interface IRecord {

    /** For everyone who does not record: does nothing. */
    IRecord NULL = new IRecord() {
        @Override
        public void startRecording() {
        }

        @Override
        public void pauseRecording() {
        }

        @Override
        public void resumeRecording() {
        }

        @Override
        public void stopRecording() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onDestroy() {
        }
    };

    void startRecording();

    void pauseRecording();

    void resumeRecording();

    void stopRecording();

    void onPause();

    void onResume();

    void onDestroy();
}
