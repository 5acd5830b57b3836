// Stand-in for Minecraft 1.8.9's net.minecraft.crash.CrashReport: only what the mod and the host use.
package net.minecraft.crash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashReport {
    private final String description;
    private final Throwable cause;

    public CrashReport(String descriptionIn, Throwable causeThrowable) {
        this.description = descriptionIn;
        this.cause = causeThrowable;
    }

    /** The report text: header, "// " + witty comment, time, description and the stack trace. */
    public String func_71502_e() {
        StringBuilder sb = new StringBuilder();
        sb.append("---- Minecraft Crash Report ----\n");
        sb.append("// ");
        sb.append(func_71503_h());
        sb.append("\n\n");
        sb.append("Time: ");
        sb.append(new SimpleDateFormat().format(new Date()));
        sb.append("\n");
        sb.append("Description: ");
        sb.append(description);
        sb.append("\n\n");
        StringWriter trace = new StringWriter();
        PrintWriter writer = new PrintWriter(trace);
        cause.printStackTrace(writer);
        writer.flush();
        // The report ends here; Minecraft's goes on with a walkthrough and the system details.
        sb.append(trace);
        return sb.toString();
    }

    /** A mod mixin overwrites this one (vanilla picks from a list of such lines). */
    private static String func_71503_h() {
        return "Who set us up the TNT?";
    }
}
