package standin.bank;

import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DiffieHellman;
import com.example.asus.asaka_mobile_new.network.MBMessage;
import com.example.asus.asaka_mobile_new.utils.Gzip;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;
import com.example.asus.asaka_mobile_new.utils.crypto.TripleDES;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the bank's mobile-banking server, which can't be had. It listens on a loopback port
 * and speaks the app's wire protocol with the app's own MBMessage, TripleDES, Digest and
 * DiffieHellman: one frame in and one frame out per connection, the handshake (id 80, version 8),
 * the encrypted request/reply envelope (version 50), error frames, the session key rotation to
 * Digest(SMS code) / Digest(PIN), one reply per (session, request_id) and gzip for the payment
 * catalogue. The commands live in the area classes that Commands registers; the state in Bank.
 * The payment catalogue that the app downloads by URL (payments.zip holding payments.txt) is served
 * over HTTP on another loopback port.
 */
public class BankServer {

    public static final int DEFAULT_PORT = 7745;
    private static final byte HANDSHAKE = MBMessage.CHECK_USER_DEVICES_TURON;

    /** The literal whose digest keys the handshake request, as the app's build holds it. */
    public String handshakeSecret = "<SECRET_KEY>";
    /** App versions (field 4 of the handshake) below this must update: res 1, the app's dialog without cancel. */
    public int minAppVersion;
    /** App versions below this are told that an update is available: res 2, the app's dialog with cancel. */
    public int latestAppVersion;
    public long sessionIdleMillis = 15 * 60 * 1000;

    private final Bank bank;
    private final Commands commands;
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private ServerSocket serverSocket;
    private HttpServer files;

    public BankServer(Bank bank) {
        this.bank = bank;
        this.commands = new Commands(bank);
    }

    /** Listens on 127.0.0.1 at the port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept, "bank-server");
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/payments.zip", this::catalogue);
        files.start();
        synchronized (bank) {
            bank.catalogueUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/payments.zip";
        }
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        files.stop(0);
    }

    /** GET payments.zip: the current catalogue as payments.txt. */
    private void catalogue(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("payments.txt"));
            synchronized (bank) {
                out.write(commands.payments.catalogue(bank).toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        exchange.sendResponseHeaders(200, zip.size());
        try (OutputStream body = exchange.getResponseBody()) {
            zip.writeTo(body);
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                daemon(() -> serve(socket), "bank-connection");
            } catch (IOException closed) {
                // stop() closed the server socket
            }
        }
    }

    private static void daemon(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        thread.start();
    }

    /** One request frame, one reply frame. The app's first connection is a probe that sends nothing. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            MBMessage request = new MBMessage();
            try {
                request.fromInputStream(s.getInputStream());
            } catch (EOFException probe) {
                return;
            }
            if (request.getBody() == null) {
                return;
            }
            OutputStream out = s.getOutputStream();
            out.write(reply(request).toByteArray());
            out.flush();
        } catch (IOException e) {
            Bank.log("connection: " + e);
        }
    }

    private MBMessage reply(MBMessage request) {
        try {
            if (request.getId() == HANDSHAKE && request.getVersion() == MBMessage.VERSION6) {
                return handshake(request);
            }
            if (request.getVersion() != MBMessage.VERSION50) {
                throw new ErrorFrame(ErrorFrame.VERSION, "Version not supported");
            }
            return envelope(request);
        } catch (ErrorFrame e) {
            return e.toMessage(request);
        } catch (RuntimeException | IOException e) {
            Bank.log("request " + request.getId() + " failed: " + e);
            return new ErrorFrame(ErrorFrame.GENERAL, "Error").toMessage(request);
        }
    }

    // ---- handshake (protocol.md §3) ----

    private MBMessage handshake(MBMessage request) throws ErrorFrame, IOException {
        String rand;
        String version;
        String keyA;
        String p;
        String g;
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(
                    decrypt(request.getBody(), Digest.getDigest(handshakeSecret.getBytes(StandardCharsets.UTF_8)))));
            rand = in.readUTF();
            in.readUTF(); // time in ms
            in.readUTF(); // date text
            version = in.readUTF();
            in.readUTF(); // initialization type "A"
            keyA = in.readUTF();
            p = in.readUTF();
            g = in.readUTF();
        } catch (GeneralSecurityException | IOException e) {
            throw new ErrorFrame(ErrorFrame.GENERAL, "Handshake not readable");
        }

        String sessionId = "";
        String keyB = "0";
        int res = 0;
        String msg = "";
        DiffieHellman party = agree(p, g, keyA);
        if (party == null) {
            res = 4;
            msg = "Invalid key exchange values";
        } else {
            keyB = party.getKeyA();
            int appVersion = Call.toInt(version);
            if (appVersion < minAppVersion) {
                res = 1;
                msg = "This version of the app is no longer supported. Please update it.";
            } else {
                if (appVersion < latestAppVersion) {
                    res = 2;
                    msg = "A new version of the app is available.";
                }
                byte[] key = Digest.getDigest((party.getKeyK() + rand).getBytes(StandardCharsets.UTF_8));
                Session session = new Session(String.format("%032x", new BigInteger(128, random)), key,
                        rand.length() > 13 ? rand.substring(13) : "");
                synchronized (bank) {
                    sessions.put(session.id, session);
                }
                sessionId = session.id;
                Bank.log("session " + sessionId + " for device " + session.deviceId);
            }
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeUTF(sessionId);
        out.writeUTF(keyB);
        out.writeInt(res);
        out.writeInt(0);
        out.writeUTF(msg);
        return new MBMessage(request.getId(), request.getVersion(),
                encrypt(buffer.toByteArray(), Digest.getDigest(rand.getBytes(StandardCharsets.UTF_8))));
    }

    /** The server's party on the app's group, having taken in A; null if the values are unfit. */
    private static DiffieHellman agree(String p, String g, String keyA) {
        try {
            BigInteger prime = new BigInteger(p);
            BigInteger pMinus1 = prime.subtract(BigInteger.ONE);
            BigInteger generator = new BigInteger(g);
            BigInteger a = new BigInteger(keyA);
            if (!prime.testBit(0) || prime.bitLength() < 512
                    || generator.compareTo(BigInteger.ONE) <= 0 || generator.compareTo(pMinus1) >= 0
                    || a.compareTo(BigInteger.ONE) <= 0 || a.compareTo(pMinus1) >= 0) {
                return null;
            }
            DiffieHellman party = new DiffieHellman(prime, generator);
            party.SetKeyB(keyA);
            return party;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- envelope (protocol.md §4, §5) ----

    private MBMessage envelope(MBMessage request) throws ErrorFrame, IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(request.getBody()));
        String sessionId = in.readUTF();
        byte[] cipher = in.readAllBytes();

        synchronized (bank) {
            Session session = sessions.get(sessionId);
            long now = System.currentTimeMillis();
            if (session == null || now - session.lastUsed > sessionIdleMillis) {
                sessions.remove(sessionId);
                throw new ErrorFrame(ErrorFrame.SESSION, "Your session has expired. Please sign in again.");
            }
            session.lastUsed = now;

            JsonObject json = open(cipher, session.key);
            Client proof = null;
            Session.Armed armed = session.armed;
            if (json == null && armed != null) {
                JsonObject underArmed = open(cipher, armed.key);
                if (underArmed != null && commandOf(request, underArmed) == armed.command) {
                    json = underArmed;
                    proof = armed.client;
                    session.key = armed.key;
                    session.armed = null;
                }
            }
            if (json == null) {
                if (armed != null && armed.smsCode) {
                    if (++armed.failures >= 3) {
                        session.armed = null;
                    }
                    throw new ErrorFrame(ErrorFrame.GENERAL, "Wrong SMS code");
                }
                throw new ErrorFrame(ErrorFrame.SESSION, "Your session has expired. Please sign in again.");
            }

            String requestId = Call.str(json, "request_id");
            MBMessage done = session.replies.get(requestId);
            if (done != null) {
                return done;
            }
            int command = commandOf(request, json);
            JsonObject reply = commands.run(command, new Call(bank, session, command, json, proof));
            byte[] plain = request.getId() == DB_TYPES.DOWNLOAD_PAYMENTS.getValue()
                    ? Gzip.compress(reply.toString())
                    : reply.toString().getBytes(StandardCharsets.UTF_8);
            MBMessage answer = new MBMessage(request.getId(), request.getVersion(), encrypt(plain, session.key));
            if (!requestId.isEmpty()) {
                session.replies.put(requestId, answer);
            }
            return answer;
        }
    }

    /** The frame id, or for frame 125 the sub_protocol_id inside the JSON (a number or a string). */
    private static int commandOf(MBMessage request, JsonObject json) {
        if (request.getId() == DB_TYPES.SUB_PROTOCOL.getValue()) {
            return Call.toInt(Call.str(json, "sub_protocol_id"));
        }
        return request.getId();
    }

    /** The request JSON (writeUTF-framed) under the key, or null if the key does not open it. */
    private static JsonObject open(byte[] cipher, byte[] key) {
        try {
            String text = new DataInputStream(new ByteArrayInputStream(decrypt(cipher, key))).readUTF();
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] decrypt(byte[] cipher, byte[] key) throws GeneralSecurityException {
        return TripleDES.getInstance().decrypt(cipher, key);
    }

    private static byte[] encrypt(byte[] plain, byte[] key) {
        try {
            return TripleDES.getInstance().encrypt(plain, key);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in with the seed file's bank on the port given (default 7745) until the process ends. */
    public static void main(String[] args) throws Exception {
        BankServer server = new BankServer(Bank.load(new File(Bank.SEED)));
        server.minAppVersion = Integer.getInteger("bank.minAppVersion", 0);
        server.latestAppVersion = Integer.getInteger("bank.latestAppVersion", 0);
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Bank.log("listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
