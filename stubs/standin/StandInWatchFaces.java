package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The stand-in watch's faces (part of {@link StandInWatch}, which hands it the frames of commands
 * 0x0210 to 0x0212): the faces it holds with their files, the current one, how many it can hold,
 * its screen and screen-off face count, its image face (picture and time-widget position) and its
 * AI face switch and words. It answers as the SDK's WatchFaceCommand, ImageWatchFaceCommand and
 * AIWatchCommand describe; a face file is taken only when its start, blocks and end agree.
 */
public class StandInWatchFaces {
    private static final int FACES = 0x0210;
    private static final int IMAGE_FACE = 0x0211;
    private static final int AI_FACE = 0x0212;
    private static final int FRAME_DATA_SIZE = 15;
    private final Consumer<byte[]> sender;
    private final List<String> faces = new ArrayList<>(Arrays.asList("0001", "0002"));
    private final Map<String, byte[]> faceFiles = new HashMap<>();
    private final Map<Integer, ByteArrayOutputStream> blocks = new HashMap<>();
    private final int width = 360;
    private final int height = 360;
    private int extinguishCount;
    private int maxWatchFaceCount = 4;
    private String currentFace = "0001";
    private String incomingId;
    private String incomingReplaceId;
    private int incomingSize;
    private ByteArrayOutputStream incoming;
    private byte[] imageFace;
    private int widgetPosition;
    private boolean aiFaceOn;
    private String aiVoiceContent = "";

    StandInWatchFaces(Consumer<byte[]> sender) {
        this.sender = sender;
    }

    synchronized void onFrame(byte[] frame) {
        int command = ((frame[0] & 0xff) << 8) | (frame[1] & 0xff);
        int flag = (frame[2] & 0xff) << 8 | (frame[3] & 0xff);
        if (flag == 0xAB03 || command == FACES && flag == 0xAB05) {
            onBlockFrame(command, flag, frame);
            return;
        }
        int length = Math.min(frame[4] & 0xff, frame.length - 5);
        byte[] data = Arrays.copyOfRange(frame, 5, 5 + length);
        if (command == FACES && flag == 0xAA01) {
            send(command, 0xAA, 0x01, 7, width >> 8, width, height >> 8, height, extinguishCount, maxWatchFaceCount, 0);
        } else if (command == FACES && flag == 0xAA02) {
            sendInChunks(command, encodeIds(faces));
        } else if (command == FACES && flag == 0xAB01) {
            String id = new String(data, StandardCharsets.US_ASCII);
            boolean has = faces.contains(id);
            if (has) {
                currentFace = id;
            }
            send(command, 0xAB, 0x01, 1, has ? 0 : 1);
        } else if ((command == FACES || command == IMAGE_FACE) && flag == 0xAB02) {
            send(command, 0xAB, 0x02, 1, startFile(command, data));
        } else if ((command == FACES || command == IMAGE_FACE) && flag == 0xAB04) {
            send(command, 0xAB, 0x04, 1, endFile(command));
        } else if (command == IMAGE_FACE && flag == 0xAA01) {
            send(command, 0xAA, 0x01, 2, imageFace != null ? 1 : 0, widgetPosition);
        } else if (command == IMAGE_FACE && flag == 0xAB01 && data.length >= 1) {
            widgetPosition = data[0] & 0xff;
            send(command, 0xAB, 0x01);
        } else if (command == IMAGE_FACE && flag == 0xAB05) {
            imageFace = null;
            widgetPosition = 0;
            send(command, 0xAB, 0x05);
        } else if (command == AI_FACE && flag == 0xAB01 && data.length >= 1) {
            aiFaceOn = data[0] == 1;
            send(command, 0xAB, 0x01);
        } else if (command == AI_FACE && flag == 0xAB02) {
            aiVoiceContent = new String(data, StandardCharsets.UTF_16BE);
            send(command, 0xAB, 0x02);
        }
    }

    /* 0 ready, 1 full (a new face with nothing to replace on a full watch) */
    private int startFile(int command, byte[] data) {
        incoming = new ByteArrayOutputStream();
        if (command == IMAGE_FACE) {
            incomingSize = sizeAt(data, 1);
            return 0;
        }
        int idLength = data[0] & 0xff;
        incomingId = new String(data, 1, idLength, StandardCharsets.US_ASCII);
        int replaceLength = data[1 + idLength] & 0xff;
        incomingReplaceId = new String(data, 2 + idLength, replaceLength, StandardCharsets.US_ASCII);
        incomingSize = sizeAt(data, 2 + idLength + replaceLength);
        boolean replaces = faces.contains(incomingReplaceId);
        if (!faces.contains(incomingId) && !replaces && faces.size() >= maxWatchFaceCount) {
            incoming = null;
            return 1;
        }
        return 0;
    }

    /* 0 stored, 2 the file did not arrive whole */
    private int endFile(int command) {
        if (incoming == null || incoming.size() != incomingSize) {
            incoming = null;
            return 2;
        }
        byte[] file = incoming.toByteArray();
        incoming = null;
        if (command == IMAGE_FACE) {
            imageFace = file;
            return 0;
        }
        if (faces.remove(incomingReplaceId)) {
            faceFiles.remove(incomingReplaceId);
        }
        if (!faces.contains(incomingId)) {
            faces.add(incomingId);
        }
        faceFiles.put(incomingId, file);
        currentFace = incomingId;
        return 0;
    }

    private void onBlockFrame(int command, int flag, byte[] frame) {
        int key = command << 16 | flag;
        int marker = frame[4] & 0xff;
        if (marker != 0xFD) {
            if (marker == 0x00) {
                blocks.put(key, new ByteArrayOutputStream());
            }
            ByteArrayOutputStream buffer = blocks.get(key);
            if (buffer != null) {
                buffer.write(frame, 5, frame.length - 5);
            }
            return;
        }
        ByteArrayOutputStream buffer = blocks.remove(key);
        if (buffer == null || frame.length < 6 || (byte) xor(buffer.toByteArray()) != frame[5]) {
            return;
        }
        byte[] payload = buffer.toByteArray();
        if (flag == 0xAB03) {
            if (incoming == null) {
                return;
            }
            incoming.write(payload, 0, payload.length);
        } else {
            List<String> order = decodeIds(payload);
            if (order.size() == faces.size() && order.containsAll(faces)) {
                faces.clear();
                faces.addAll(order);
            }
        }
        send(command, flag >> 8, flag & 0xff, 0xFD, xor(payload));
    }

    public synchronized void setMaxWatchFaceCount(int max) {
        maxWatchFaceCount = max;
    }

    public synchronized void setExtinguishCount(int count) {
        extinguishCount = count;
    }

    public synchronized void addFace(String id) {
        faces.add(id);
    }

    public synchronized List<String> getFaces() {
        return new ArrayList<>(faces);
    }

    public synchronized String getCurrentFace() {
        return currentFace;
    }

    public synchronized byte[] getFaceFile(String id) {
        return faceFiles.get(id);
    }

    public synchronized byte[] getImageFace() {
        return imageFace;
    }

    public synchronized int getWidgetPosition() {
        return widgetPosition;
    }

    public synchronized boolean isAiFaceOn() {
        return aiFaceOn;
    }

    public synchronized String getAiVoiceContent() {
        return aiVoiceContent;
    }

    private void sendInChunks(int command, byte[] data) {
        int chunk = 0;
        int offset = 0;
        do {
            int size = Math.min(FRAME_DATA_SIZE, data.length - offset);
            byte[] frame = Arrays.copyOf(frame(command, 0xAA, 0x02, chunk == 0 ? 0x00 : (chunk - 1) % 0xFC + 1), 5 + size);
            System.arraycopy(data, offset, frame, 5, size);
            sender.accept(frame);
            offset += size;
            chunk++;
        } while (offset < data.length);
        sender.accept(frame(command, 0xAA, 0x02, 0xFD, xor(data)));
    }

    private void send(int command, int... bytes) {
        sender.accept(frame(command, bytes));
    }

    private static byte[] frame(int command, int... bytes) {
        byte[] frame = new byte[2 + bytes.length];
        frame[0] = (byte) (command >> 8);
        frame[1] = (byte) command;
        for (int i = 0; i < bytes.length; i++) {
            frame[2 + i] = (byte) bytes[i];
        }
        return frame;
    }

    private static int sizeAt(byte[] data, int i) {
        return (data[i] & 0xff) << 24 | (data[i + 1] & 0xff) << 16 | (data[i + 2] & 0xff) << 8 | (data[i + 3] & 0xff);
    }

    private static byte[] encodeIds(List<String> ids) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ids.size());
        for (String id : ids) {
            byte[] bytes = id.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    private static List<String> decodeIds(byte[] data) {
        List<String> list = new ArrayList<>();
        for (int i = 1, n = 0; data.length > 0 && n < (data[0] & 0xff) && i < data.length; n++) {
            int length = data[i] & 0xff;
            list.add(new String(data, i + 1, Math.min(length, data.length - i - 1), StandardCharsets.US_ASCII));
            i += 1 + length;
        }
        return list;
    }

    private static int xor(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xff;
        }
        return crc;
    }
}
