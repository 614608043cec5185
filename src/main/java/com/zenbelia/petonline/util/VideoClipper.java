/*
 * Builds the ffmpeg argument list, starts the process, streams its merged output to the callback
 * and then waits for the exit code. It blocks the calling thread the whole time, so it belongs off
 * the UI thread.
 */
package com.zenbelia.petonline.util;

import android.content.Context;

import org.ffmpeg.android.ShellUtils.ShellCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs ffmpeg to make a published clip: cropped to a centred square and, when a length is given,
 * cut from start for length seconds. It runs in the working directory and returns only when
 * ffmpeg has ended, after handing each output line and the exit value to the callback.
 */
public class VideoClipper {

	private final File workingDirectory;

	public VideoClipper(Context context, File workingDirectory) {
		this.workingDirectory = workingDirectory;
	}

	public void clip(String inPath, String outPath, int start, int length, ShellCallback callback) throws Exception {
		// -y overwrites outPath if it exists; arguments go straight to the process, so paths with
		// spaces need no quoting.
		List<String> cmd = new ArrayList<String>(Arrays.asList("ffmpeg", "-y", "-i", inPath));
		if (length > 0) {
			// For example, start 3 and length 10 keep seconds 3 to 13; with a length of 0 or less,
			// start is ignored and the whole video is kept.
			cmd.addAll(Arrays.asList("-ss", String.valueOf(start), "-t", String.valueOf(length)));
		}
		// The square's side is the shorter dimension, and crop centres by default, so 640x480
		// becomes 480x480 taken from x 80.
		cmd.addAll(Arrays.asList("-vf", "crop='min(iw,ih)':'min(iw,ih)'", outPath));
		Process process = new ProcessBuilder(cmd).directory(workingDirectory).redirectErrorStream(true).start();
		// stderr is merged into this stream and read to the end before waitFor, so ffmpeg cannot
		// stall on a full pipe.
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		for (String line; (line = reader.readLine()) != null; ) {
			callback.shellOut(line);
		}
		reader.close();
		callback.processComplete(process.waitFor());
	}
}
