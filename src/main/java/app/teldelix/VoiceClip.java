/*
 * Pairs a voice clip file name with the sentence it speaks; equality uses both fields, and the
 * hash combines them as the file name's hash times 31 plus the sentence's hash.
 */
package app.teldelix;

public final class VoiceClip {
    public final String fileName;
    public final String sentence;

    public VoiceClip(String fileName, String sentence) {
        this.fileName = fileName;
        this.sentence = sentence;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceClip)) return false;
        VoiceClip that = (VoiceClip) other;
        return this.fileName.equals(that.fileName) && this.sentence.equals(that.sentence);
    }

    public int hashCode() {
        return fileName.hashCode() * 31 + sentence.hashCode();
    }

    public String toString() {
        return "VoiceClip(file=" + fileName + ", sentence=" + sentence + ")";
    }
}
