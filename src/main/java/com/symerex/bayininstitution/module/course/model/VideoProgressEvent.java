/*
 * Event carrying either a playback position or a finished flag; each constructor sets one, leaving
 * the other 0 or false.
 */
package com.symerex.bayininstitution.module.course.model;

public class VideoProgressEvent {
    public VideoProgressEvent(long progress) {
        this.progress = progress;
    }

    public VideoProgressEvent(boolean finish) {
        this.finish = finish;
    }

    public long progress;
    public boolean finish;
}
