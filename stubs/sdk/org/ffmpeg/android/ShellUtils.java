// Stand-in for the ffmpeg-for-Android library's ShellUtils (org.ffmpeg.android), which no registry
// serves: only the callback through which a shell command reports its output lines and exit value.
package org.ffmpeg.android;

public class ShellUtils {

	public interface ShellCallback {
		void shellOut(String shellLine);

		void processComplete(int exitValue);
	}
}
