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
        sb.append(trace);
        return sb.toString();
    }

    /** A mod mixin overwrites this one. */
    private static String func_71503_h() {
        String[] comments = new String[] {"Who set us up the TNT?", "Everything's going to plan. No, really, that was supposed to happen.",
                "Uh... Did I do that?", "Oops.", "Why did you do that?", "I feel sad now :(", "My bad.", "I'm sorry, Dave.",
                "I let you down. Sorry :(", "On the bright side, I bought you a teddy bear!", "Daisy, daisy...", "Oh - I know what I did wrong!",
                "Hey, that tickles! Hehehe!", "I blame Dinnerbone.", "You should try our sister game, Minceraft!"};
        try {
            return comments[(int) (System.nanoTime() % (long) comments.length)];
        } catch (Throwable t) {
            return "Witty comment unavailable :(";
        }
    }
}
