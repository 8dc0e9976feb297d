// Part of the server stand-in: its public port, where the platform's push (a WebSocket at base URL + "websocket", on
// the same host and port as the HTTP calls) is served. The JDK HttpServer can't upgrade a connection, so this plain
// socket answers a "GET /websocket" upgrade itself (for the merchant that its "token" header names; text frames out,
// pings answered) and pipes every other connection to the HttpServer on its own loopback port.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PushSocket {
    private final StubServer server;
    private final int httpPort;
    private final ServerSocket listener;
    /** The open push sockets of each merchant, by phone. */
    private final Map<String, List<Socket>> clients = new HashMap<>();

    PushSocket(StubServer server, int httpPort) throws IOException {
        this.server = server;
        this.httpPort = httpPort;
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            try {
                while (true) {
                    Socket c = listener.accept();
                    daemon(() -> serve(c));
                }
            } catch (IOException closed) {
                // stopped
            }
        });
    }

    int port() { return listener.getLocalPort(); }

    void close() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (List<Socket> l : clients.values()) for (Socket c : l) close(c);
        }
    }

    /** Sends the message, as JSON in one text frame, to each open push socket of the merchant with this phone. */
    void push(String phone, Object message) {
        byte[] data = StubServer.GSON.toJson(message).getBytes(StandardCharsets.UTF_8);
        List<Socket> to;
        synchronized (clients) { to = new ArrayList<>(clients.getOrDefault(phone, new ArrayList<>())); }
        for (Socket c : to) {
            try {
                frame(c, 0x81, data);
            } catch (IOException e) {
                close(c);
            }
        }
    }

    private void serve(Socket c) {
        try {
            c.setTcpNoDelay(true);
            InputStream in = c.getInputStream();
            String line = readUntil(in, "\r\n");
            if (line.startsWith("GET /websocket ")) upgrade(c, readUntil(in, "\r\n\r\n"));
            else pipe(c, line.getBytes(StandardCharsets.ISO_8859_1));
        } catch (Exception e) {
            close(c);
        }
    }

    private void pipe(Socket c, byte[] head) throws IOException {
        Socket h = new Socket(InetAddress.getByName("127.0.0.1"), httpPort);
        h.setTcpNoDelay(true);
        h.getOutputStream().write(head);
        daemon(() -> copy(c, h));
        copy(h, c);
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
        close(from);
        close(to);
    }

    private void upgrade(Socket c, String head) throws Exception {
        Map<String, String> headers = new HashMap<>();
        for (String l : head.split("\r\n")) {
            int i = l.indexOf(':');
            if (i > 0) headers.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
        }
        String phone;
        synchronized (server.tokens) { phone = server.tokens.get(headers.getOrDefault("token", "")); }
        OutputStream out = c.getOutputStream();
        if (phone == null) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            close(c);
            return;
        }
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        synchronized (clients) { clients.computeIfAbsent(phone, k -> new ArrayList<>()).add(c); }
        try {
            // The client's frames (masked): a ping is answered with a pong, a close with a close; the rest is ignored.
            DataInputStream in = new DataInputStream(c.getInputStream());
            while (true) {
                int op = in.readUnsignedByte() & 0x0f, b = in.readUnsignedByte();
                long len = b & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[(b & 0x80) != 0 ? 4 : 0], data = new byte[(int) len];
                in.readFully(mask);
                in.readFully(data);
                for (int i = 0; i < data.length && mask.length > 0; i++) data[i] ^= mask[i % 4];
                if (op == 0x9) frame(c, 0x8A, data);
                if (op == 0x8) {
                    frame(c, 0x88, data);
                    break;
                }
            }
        } finally {
            synchronized (clients) { clients.get(phone).remove(c); }
            close(c);
        }
    }

    /** One unmasked frame, as a server sends it. */
    private static void frame(Socket c, int first, byte[] data) throws IOException {
        synchronized (c) {
            OutputStream out = c.getOutputStream();
            out.write(first);
            if (data.length < 126) out.write(data.length);
            else out.write(new byte[]{126, (byte) (data.length >> 8), (byte) data.length});
            out.write(data);
            out.flush();
        }
    }

    /** Reads up to and with the end mark; the bytes as ISO-8859-1 text, so that they go on unchanged. */
    private static String readUntil(InputStream in, String end) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0; ) {
            b.write(c);
            if (b.toString(StandardCharsets.ISO_8859_1).endsWith(end)) break;
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static void close(Socket c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-server-port");
        t.setDaemon(true);
        t.start();
    }
}
