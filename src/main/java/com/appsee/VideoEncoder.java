/*
 * Records bitmap frames into an MP4 file through a MediaCodec encoder fed from an input Surface.
 * start stores the size and rates, resets counters, and blocks until a new EncoderThread is ready;
 * configureEncoder and startMuxer are reached through the static setupEncoder and openMuxer
 * wrappers. onFrame paints each frame onto the surface and records its caller timestamp by frame
 * index. stop ends the input stream, waits up to 10 seconds on the EOS latch, then releases codec,
 * muxer, surface and thread. More than MAX_FAILED_FRAMES consecutive surface failures call
 * releaseResources, which tears everything down and sets stopped, after which onFrame and stop do
 * nothing.
 */
package com.appsee;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoEncoder implements FrameListener {

    // Max allowed consecutive frame drawing fails
    public static final int MAX_FAILED_FRAMES = 5;

    public static final String EMPTY = "";

    public MediaCodec encoder = null;
    public MediaMuxer muxer = null;
    public EncoderCallback callback;
    public int trackIndex;
    public Surface inputSurface;
    /**
     * Advanced only through getAndIncrementTimestamp and reset to 0 by start.
     */
    public long timestamp;
    public long frameIndex;

    public EncoderThread encoderThread;

    /**
     * Created with a count of one once the codec has started. stop waits on it after signalling
     * end of input.
     */
    public CountDownLatch eosLatch;

    public int width, height, frameRate, bitRate;
    public Rect clipRect;
    public String outputPath;

    /**
     * Maps the sequential frame index to the timestamp passed to onFrame. It is cleared on every
     * start.
     */
    public HashMap<Long, Long> timestamps = new HashMap<>();

    public Stopwatch encodeTimer = TimerProvider.getInstance().getTimer(StringLookup.decode(EMPTY)); // Frame sending time
    public Stopwatch drawTimer = TimerProvider.getInstance().getTimer(KeyLookup.decode(EMPTY)); // Canvas.drawBitmap()
    public Stopwatch stopTimer = TimerProvider.getInstance().getTimer(StringLookup.decode(EMPTY));

    public boolean logging;

    /**
     * Set only by releaseResources. stop leaves it false.
     */
    public boolean stopped = false;
    /**
     * Counts consecutive failed frames and returns to 0 on any successful post.
     */
    public long failedFrames;

    /**
     * Post-increment: with timestamp 0 this returns 0 and leaves 1.
     */
    public static long getAndIncrementTimestamp(VideoEncoder videoEncoder) {
        return videoEncoder.timestamp++;
    }

    public static int getTrackIndex(VideoEncoder videoEncoder) {
        return videoEncoder.trackIndex;
    }

    public static void releaseEncoder(VideoEncoder videoEncoder) {
        videoEncoder.releaseResources();
    }

    public static long getTimestamp(VideoEncoder videoEncoder) {
        return videoEncoder.timestamp;
    }

    public static boolean isStopped(VideoEncoder videoEncoder) {
        return videoEncoder.stopped;
    }

    public static MediaCodec getEncoder(VideoEncoder videoEncoder) {
        return videoEncoder.encoder;
    }

    public static MediaMuxer getMuxer(VideoEncoder videoEncoder) {
        return videoEncoder.muxer;
    }

    public static Stopwatch getStopTimer(VideoEncoder videoEncoder) {
        return videoEncoder.stopTimer;
    }

    public static HashMap getTimestamps(VideoEncoder videoEncoder) {
        return videoEncoder.timestamps;
    }

    public static CountDownLatch getEosLatch(VideoEncoder videoEncoder) {
        return videoEncoder.eosLatch;
    }

    public static void setupEncoder(VideoEncoder videoEncoder) throws Exception {
        videoEncoder.configureEncoder();
    }

    public static void openMuxer(VideoEncoder videoEncoder, MediaFormat format) throws IOException {
        videoEncoder.startMuxer(format);
    }

    public static boolean isLogging(VideoEncoder videoEncoder) {
        return videoEncoder.logging;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public VideoEncoder() {

    }

    @Override
    public void start(int width, int height, int bitRate, int frameRate, String outputPath, boolean logging) throws Exception {
        Logger.log(1, StringLookup.decode(EMPTY));

        this.width = width;
        this.height = height;
        clipRect = new Rect(0, 0, this.width, this.height);
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.outputPath = outputPath;
        this.logging = logging;

        // Counters are reset here, so a reused instance numbers frames from 0 again.
        timestamps.clear();
        failedFrames = 0;
        timestamp = 0;
        frameIndex = 0;

        encoderThread = new EncoderThread(this);
        encoderThread.start();
        // Blocks the caller until the encoder thread reports it is ready.
        encoderThread.awaitReady();
    }

    private void configureEncoder() throws Exception {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(EMPTY, width, height);

            format.setInteger(KeyLookup.decode(EMPTY), MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface); // Feed from Surface
            format.setInteger(StringLookup.decode(EMPTY), bitRate);
            format.setInteger(KeyLookup.decode(EMPTY), frameRate);
            format.setInteger(StringLookup.decode(EMPTY), 1);
            // Twice the frame interval in microseconds, with integer division first. At 30 fps,
            // 1000000 / 30 = 33333, times 2 = 66666. A frameRate of 0 throws ArithmeticException.
            format.setInteger(KeyLookup.decode(EMPTY), 1000000 / frameRate * 2);

            encoder = MediaCodec.createEncoderByType(EMPTY);
            if (encoder == null) {
                throw new Exception(StringLookup.decode(EMPTY));
            }

            // The codec is reset before configuration unless encoder settings say to skip resets.
            if (!EncoderSettings.getInstance().skipsCodecReset())
                encoder.reset();

            // The asynchronous callback has to be installed before configure for MediaCodec to run
            // in callback mode.
            callback = new EncoderCallback(this, null);
            encoder.setCallback(callback);

            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // The input surface can only be created between configure and start.
            inputSurface = encoder.createInputSurface();

            encoder.start();

            // The latch exists only if every previous step succeeded.
            eosLatch = new CountDownLatch(1);
        } catch (LinkageError err) {
            ErrorReporter.reportMessage(KeyLookup.decode(EMPTY));
        }
    }

    private void startMuxer(MediaFormat format) throws IOException {
        // Any earlier muxer is stopped and released first, so only one writes to the output.
        if (muxer != null) {
            Logger.log(2, StringLookup.decode(EMPTY));
            muxer.stop();
            muxer.release();
            muxer = null;
        }

        Logger.log(1, KeyLookup.decode(EMPTY), outputPath, format.toString());

        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        // The track must be added before start. Its index is kept for writing encoded samples.
        trackIndex = muxer.addTrack(format);
        muxer.start();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onFrame(Frame frame, long timestamp) {
        if (stopped) {
            return;
        }

        encodeTimer.start();

        if (logging) {
            Logger.log(1, KeyLookup.decode(EMPTY));
        }

        // With an invalid surface nothing is drawn and no timestamp is recorded for this frame.
        if (!inputSurface.isValid())
            return;

        Canvas canvas = null;
        try {
            // A hardware canvas is used only on API 23 or later and when enabled. Otherwise a
            // software canvas is locked to the full-frame clipRect.
            boolean isHWC = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && EncoderSettings.getInstance().useHardwareCanvas();
            canvas = isHWC ? inputSurface.lockHardwareCanvas() : inputSurface.lockCanvas(clipRect);

            if (logging) {
                Logger.log(1, StringLookup.decode(EMPTY), isHWC ? KeyLookup.decode(EMPTY) : StringLookup.decode(EMPTY));
            }

            drawTimer.start();
            // Clearing to black first means any area the bitmap doesn't cover shows black, not
            // stale content.
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(frame.getBitmap(), 0, 0, null);
            drawTimer.stop();
        } finally {
            // Runs even if locking or drawing threw, so the frame index advances once per attempt.
            timestamps.put(this.frameIndex++, timestamp);

            // A null canvas means locking failed. The sixth consecutive failure (count above 5)
            // releases everything and discards the output file.
            if (canvas != null) {
                inputSurface.unlockCanvasAndPost(canvas);
                failedFrames = 0;
            }
            else {
                Logger.log(2, StringLookup.decode(EMPTY), failedFrames);

                failedFrames++;
                if (failedFrames > MAX_FAILED_FRAMES)
                    releaseResources();
            }
        }
        encodeTimer.stop();
    }

    @Override
    public void stop() throws InterruptedException {
        // Does nothing after releaseResources, which has already torn everything down.
        if (stopped) {
            return;
        }

        drawTimer.finish();
        stopTimer.finish();
        encodeTimer.finish();

        if (encoder != null) {
            Logger.log(1, KeyLookup.decode(EMPTY));

            // With Surface input, end of stream is signalled on the codec rather than queued as a
            // buffer.
            encoder.signalEndOfInputStream();

            // A timeout is only logged, and teardown continues without the final output.
            if (!eosLatch.await(10, TimeUnit.SECONDS))
                Logger.logError(2, StringLookup.decode(EMPTY));

            Logger.log(1, KeyLookup.decode(EMPTY), timestamps.size());

            if (!EncoderSettings.getInstance().skipsCodecReset()) {
                // Pending callback work is flushed before the codec reset.
                callback.flush();

                encoder.reset();
            }

            encoder.stop();
            encoder.release();
            callback = null;
        }

        if (muxer != null) {
            muxer.stop();
            muxer.release();
        }

        if (inputSurface != null)
            inputSurface.release();

        if (encoderThread != null) {
            encoderThread.quit();
            encoderThread = null;
        }

        encoder = null;
        inputSurface = null;
        muxer = null;
    }

    /**
     * Each resource is released in its own try block, so one failure doesn't stop the rest. The
     * recording file is passed to ConfigStorage.discardFile at the end.
     */
    private void releaseResources() {
        stopped = true;

        try {
            if (encoder != null) {
                if (!EncoderSettings.getInstance().skipsCodecReset())
                    encoder.reset();

                encoder.stop();
                encoder.release();
                callback = null;
            }
        } catch (Exception ignored) {
        }

        try {
            if (muxer != null) {
                muxer.stop();
                muxer.release();
            }
        } catch (Exception ignored) {
        }

        try {
            if (inputSurface != null) {
                inputSurface.release();
            }
        } catch (Exception ignored) {
        }

        try {
            if (encoderThread != null) {
                encoderThread.quit();
                encoderThread = null;
            }
        } catch (Exception ignored) {
        }

        encoder = null;
        inputSurface = null;
        muxer = null;

        try {
            ConfigStorage.discardFile(new File(outputPath));
        } catch (Exception ignored) {
        }
    }
}
