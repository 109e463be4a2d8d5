package com.fenrorex.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the intercom server, which can't be had. It holds the channels of a seed file
 * (stubs/intercom-seed.json) and answers ServiceModel's requests, one JSON object per line over
 * TCP: member list, private channel, own nickname, friend nickname and group rename. Result 0 is
 * success; a request it can't serve gets 1.
 */
public class IntercomServer {
    private final ServerSocket serverSocket;
    private final List<Socket> clients = new ArrayList<>();
    /** gid to channel, the private ones included. */
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    /** deviceId to the serial number that others see. */
    private final Map<String, String> serialNumbers = new HashMap<>();
    /** deviceId to its own names for its friends. */
    private final Map<String, Map<String, String>> friendNames = new HashMap<>();
    /** "deviceId|deviceId", in order, to their private channel. */
    private final Map<String, Channel> privateChannels = new HashMap<>();

    private static class Channel {
        String gid;
        String gname;
        int type;
        List<String> members = new ArrayList<>();
    }

    private IntercomServer(String host, int port, File seed) throws IOException, JSONException {
        JSONArray array = new JSONObject(new String(Files.readAllBytes(seed.toPath()), "UTF-8"))
                .getJSONArray("channels");
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Channel channel = new Channel();
            channel.gid = json.getString("gid");
            channel.gname = json.getString("gname");
            channel.type = json.getInt("type");
            JSONArray members = json.getJSONArray("members");
            for (int j = 0; j < members.length(); j++) {
                String deviceId = members.getJSONObject(j).getString("deviceId");
                channel.members.add(deviceId);
                serialNumbers.put(deviceId, members.getJSONObject(j).getString("serialNumber"));
            }
            channels.put(channel.gid, channel);
        }
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
    }

    /**
     * Listens on host:port with the channels of seed.
     */
    public static IntercomServer start(String host, int port, File seed) throws IOException, JSONException {
        final IntercomServer server = new IntercomServer(host, port, seed);
        new Thread(new Runnable() {
            @Override
            public void run() {
                server.acceptLoop();
            }
        }, "IntercomServer").start();
        return server;
    }

    public void stop() {
        try {
            serverSocket.close();
            synchronized (clients) {
                for (Socket client : clients) {
                    client.close();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        try {
            while (true) {
                final Socket client = serverSocket.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }, "IntercomServer-client").start();
            }
        } catch (IOException closed) {
            // stop() closed the socket
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), "UTF-8"), true);
            String line;
            while ((line = in.readLine()) != null) {
                out.println(handle(new JSONObject(line)));
            }
        } catch (IOException | JSONException closed) {
            // the client left or sent what is not JSON
        }
    }

    synchronized JSONObject handle(JSONObject request) throws JSONException {
        String cmd = request.optString("cmd");
        String me = request.optString("deviceId");
        String friend = request.optString("friendId");
        String nickname = request.optString("nickname");
        Channel channel = channels.get(request.optString("gid"));
        boolean member = channel != null && channel.members.contains(me);
        boolean pair = serialNumbers.containsKey(me) && serialNumbers.containsKey(friend) && !me.equals(friend);
        JSONObject answer = new JSONObject().put("cmd", cmd).put("result", 1);
        if (cmd.equals("memberList") && member) {
            JSONArray members = new JSONArray();
            for (String deviceId : channel.members) {
                members.put(new JSONObject().put("deviceId", deviceId).put("serialNumber", nameFor(me, deviceId)));
            }
            answer.put("result", 0).put("members", members);
        } else if (cmd.equals("privateChannel") && pair) {
            answer.put("result", 0).put("channel", new JSONObject()
                    .put("gid", privateChannel(me, friend).gid).put("gname", "").put("type", 1)
                    .put("friendId", friend).put("timestamp", System.currentTimeMillis()));
        } else if (cmd.equals("nickname") && serialNumbers.containsKey(me) && !nickname.isEmpty()) {
            serialNumbers.put(me, nickname);
            answer.put("result", 0);
        } else if (cmd.equals("friendNickname") && pair && !nickname.isEmpty()) {
            if (!friendNames.containsKey(me)) {
                friendNames.put(me, new HashMap<String, String>());
            }
            friendNames.get(me).put(friend, nickname);
            answer.put("result", 0);
        } else if (cmd.equals("gname") && member && !request.optString("gname").isEmpty()) {
            channel.gname = request.optString("gname");
            answer.put("result", 0);
        }
        return answer;
    }

    /**
     * asker's own name for deviceId, else deviceId's serial number.
     */
    private String nameFor(String asker, String deviceId) {
        Map<String, String> names = friendNames.get(asker);
        return names != null && names.containsKey(deviceId) ? names.get(deviceId) : serialNumbers.get(deviceId);
    }

    /**
     * The pair's private channel, created on the first request.
     */
    private Channel privateChannel(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        Channel channel = privateChannels.get(key);
        if (channel == null) {
            channel = new Channel();
            channel.gid = "p" + (privateChannels.size() + 1);
            channel.gname = "";
            channel.type = 1;
            channel.members.add(a);
            channel.members.add(b);
            privateChannels.put(key, channel);
            channels.put(channel.gid, channel);
        }
        return channel;
    }
}
