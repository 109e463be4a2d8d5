package com.fenrorex.intercom.common;

import com.fenrorex.universal.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 音频文件转换
 */
public class PcmToWav {

    /**
     * PCM 转 WAV: writes pcmFile as a 16-bit mono WAV at sampleRate to wavPath.
     */
    public static boolean mergeFileToWAVFile(File pcmFile, String wavPath, int sampleRate) {
        byte[] pcm = FileUtils.fileToBytes(pcmFile.getAbsolutePath());
        if (pcm == null) {
            return false;
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
        header.putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(wavPath)) {
            out.write(header.array());
            out.write(pcm);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * MP3 文件另存: copies the MP3 at srcPath to dstPath; an existing dstPath is kept unless
     * overwrite.
     */
    public static boolean makeFileToMP3File(String srcPath, String dstPath, boolean overwrite) {
        File dst = new File(dstPath);
        if (dst.exists() && !overwrite) {
            return false;
        }
        return FileUtils.fileCopy(new File(srcPath), dst);
    }
}
