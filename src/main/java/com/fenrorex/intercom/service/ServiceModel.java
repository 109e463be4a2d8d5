/*
 * A client for the intercom server built on one socket and three threads. The constructor queues
 * connect on the single-thread sender, and every request is queued on that same sender, so each
 * request waits for connect and goes out in call order. A separate reader thread turns each
 * received line into a JSONObject and hands it to the main thread through mainHandler. There,
 * dispatch chooses an on... hook by the cmd field; subclasses override those hooks. destroy sets a
 * flag that every path checks, stops the sender and closes the socket, which ends the reader loop.
 */
package com.fenrorex.intercom.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrorex.intercom.R;
import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.intercom.entity.ICMReqMemberList;
import com.fenrorex.intercom.entity.ICMReqPrivateChannel;
import com.fenrorex.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 对讲服务: the connection to the intercom server, one JSON object per line over TCP, at the
 * address of the settings icm_server_host and icm_server_port. Requests wait for the connection
 * and are dropped when it fails. Answers reach the on... methods on the main thread, with result 0
 * for success.
 */
public class ServiceModel {
    /**
     * Every callback goes through this handler, so hooks that subclasses override always run on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread makes connect run before any write and keeps requests in the order they were
     * sent.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Written on the sender thread and read from destroy on another thread, so it is volatile.
     */
    private volatile Socket socket;
    private volatile PrintWriter writer;
    /**
     * Once true it never turns back. The sender, the reader thread and the main-thread posts each
     * check it.
     */
    private volatile boolean destroyed;

    public ServiceModel(Context context) {
        // Resources are read on the caller's thread. Opening the socket is left to the sender
        // because network calls on the Android main thread throw.
        final String host = context.getString(R.string.icm_server_host);
        final int port = context.getResources().getInteger(R.integer.icm_server_port);
        sender.execute(new Runnable() {
            @Override
            public void run() {
                connect(host, port);
            }
        });
    }

    /**
     * Runs first on the sender, so later requests wait for it; answers are read on a thread of
     * their own.
     */
    private void connect(String host, int port) {
        try {
            final Socket s = new Socket(host, port);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            // Autoflush is on, so each println in send leaves at once as one line.
            writer = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), "UTF-8"), true);
            socket = s;
            // destroy may have run while the socket was still connecting; in that case it finds no
            // socket to close, so the socket is closed here instead.
            if (destroyed) {
                s.close();
                return;
            }
            // readLine blocks, so reading has its own thread and leaves the sender free to write.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    read(s, reader);
                }
            }, "ICMService").start();
            // A null answer is the signal that the connection is up; post turns it into
            // onServiceConnected.
            post(null);
        } catch (IOException e) {
            Logger.e("intercom service can't connect: " + e);
        }
    }

    private void read(Socket s, BufferedReader reader) {
        // The socket is closed when the loop ends for any reason: the server closes the
        // connection, an I/O error occurs, or a line is not a JSON object.
        try (Socket closing = s) {
            String line;
            while ((line = reader.readLine()) != null) {
                post(new JSONObject(line));
            }
        } catch (IOException | JSONException e) {
            // destroy closes the socket, which makes readLine throw; that error is expected and is
            // not logged.
            if (!destroyed) {
                Logger.e("intercom service: " + e);
            }
        }
    }

    /**
     * Runs on the main thread: null means connected, else an answer.
     */
    private void post(final JSONObject answer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Answers already queued on the main thread when destroy ran are dropped here.
                if (destroyed) {
                    return;
                }
                if (answer == null) {
                    onServiceConnected();
                } else {
                    dispatch(answer);
                }
            }
        });
    }

    private void dispatch(JSONObject answer) {
        // A missing result becomes -1, so an answer without one counts as a failure, since 0 means
        // success.
        int result = answer.optInt("result", -1);
        // A missing cmd gives an empty string and ends in the default branch.
        switch (answer.optString("cmd")) {
            case "memberList":
                // An answer without a members array passes null, not an empty list, to
                // onMemberList.
                onMemberList(result, toMembers(answer.optJSONArray("members")));
                break;
            case "privateChannel":
                onPrivateChannel(result, toChannel(answer.optJSONObject("channel")));
                break;
            case "nickname":
                onSetNickname(result);
                break;
            case "friendNickname":
                onSetFriendNickname(result);
                break;
            case "gname":
                onSetGname(result);
                break;
            default:
                Logger.e("intercom service: unknown answer " + answer);
        }
    }

    /**
     * Copies only deviceId and serialNumber from each entry; a missing key becomes an empty
     * string.
     */
    private static List<ICMMember> toMembers(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<ICMMember> members = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            ICMMember member = new ICMMember();
            member.setDeviceId(json.optString("deviceId"));
            member.setSerialNumber(json.optString("serialNumber"));
            members.add(member);
        }
        return members;
    }

    /**
     * Missing keys become empty strings for text fields and 0 for type and timestamp.
     */
    private static ICMChannel toChannel(JSONObject json) {
        if (json == null) {
            return null;
        }
        ICMChannel channel = new ICMChannel();
        channel.setGid(json.optString("gid"));
        channel.setGname(json.optString("gname"));
        channel.setType(json.optInt("type"));
        channel.setFriendId(json.optString("friendId"));
        channel.setTimestamp(json.optLong("timestamp"));
        return channel;
    }

    /**
     * Sends cmd with the given key, value pairs.
     */
    private void send(String cmd, String... keyValues) {
        // After destroy the sender takes no new tasks, so a request returns here before it is
        // built.
        if (destroyed) {
            return;
        }
        final JSONObject request = new JSONObject();
        try {
            request.put("cmd", cmd);
            // keyValues holds pairs: send("gname", "deviceId", "d1", "gid", "1001", "gname",
            // "Lobby") builds {"cmd":"gname","deviceId":"d1","gid":"1001","gname":"Lobby"}. The
            // array must have an even length.
            for (int i = 0; i < keyValues.length; i += 2) {
                request.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            Logger.e("intercom service: " + e);
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // connect has already finished by the time this task runs, so a null writer here
                // means the connection failed.
                if (writer != null) {
                    writer.println(request.toString());
                } else {
                    Logger.e("intercom service not connected, dropped " + request);
                }
            }
        });
    }

    /**
     * Runs on the main thread once per successful connect; override it to react, since the default
     * only logs.
     */
    protected void onServiceConnected() {
        Logger.i("intercom service connected");
    }

    public void getMemberList(ICMReqMemberList req) {
        send("memberList", "deviceId", req.getDeviceId(), "gid", req.getGid());
    }

    public void createPrivateChannel(ICMReqPrivateChannel req) {
        send("privateChannel", "deviceId", req.getDeviceId(), "friendId", req.getFriendId(),
                "serialNumber", req.getSerialNumber(), "meNickname", req.getMeNickname());
    }

    /**
     * 修改自己的昵称
     */
    public void setNickname(String deviceId, String nickname) {
        send("nickname", "deviceId", deviceId, "nickname", nickname);
    }

    /**
     * 修改好友昵称: deviceId's own name for friendId.
     */
    public void setFriendNickname(String deviceId, String friendId, String nickname) {
        send("friendNickname", "deviceId", deviceId, "friendId", friendId, "nickname", nickname);
    }

    /**
     * 修改群名称
     */
    public void setGname(String deviceId, String gid, String gname) {
        send("gname", "deviceId", deviceId, "gid", gid, "gname", gname);
    }

    /**
     * The five answer hooks are empty by default and run on the main thread; result 0 means
     * success.
     */
    public void onMemberList(int result, List<ICMMember> members) {
    }

    public void onPrivateChannel(int result, ICMChannel channel) {
    }

    public void onSetNickname(int result) {
    }

    public void onSetFriendNickname(int result) {
    }

    public void onSetGname(int result) {
    }

    /**
     * 断开连接
     */
    public void destroy() {
        // The flag is set first so that the reader's error and any posts still pending are
        // ignored. shutdown lets tasks already queued run but rejects new ones.
        destroyed = true;
        sender.shutdown();
        // socket is null until connect has opened it; in that case connect closes the socket
        // itself when it sees the flag.
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
