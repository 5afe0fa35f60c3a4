// Stand-in for GSYVideoPlayer (not served): playback events (the code only clears it with null).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
