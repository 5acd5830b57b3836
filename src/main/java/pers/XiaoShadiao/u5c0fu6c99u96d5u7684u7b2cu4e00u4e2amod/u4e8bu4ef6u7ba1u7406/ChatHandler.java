/*
 * Received chat and action-bar messages drive two routines that hold the sneak key. When an
 * action-bar message matches a decoded pattern and no fix is pending, it queues AUTO_FIX through
 * ChatSender, prints a note and presses sneak. Any of several later messages ends that state,
 * starts a cooldown and releases sneak unless the other routine or the player still holds it. A
 * second pattern holds sneak until a release message arrives or the player moves far enough, which
 * onTick checks. The handler is active only while the auto-fix config value is 1.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;

public class ChatHandler extends BaseEventHandler {

    /**
     * After a fix ends this is 10; every message lowers it by one while it is above 2, and a
     * matching action-bar message lowers it once more, so the trigger fires only on a matching
     * message once it has reached 0.
     */
    private int chatCooldown = 0;
    private boolean fixTriggered = false;
    /**
     * While true, no new fix can start; onTick clears it once the player is more than one block
     * from lastX/lastY/lastZ.
     */
    private boolean waitingToMove = false;
    /**
     * One recorded position is shared by both routines, so whichever starts later overwrites it.
     */
    private double lastX, lastY, lastZ;
    private boolean sneakHeld = false;
    /**
     * Holds the last action-bar message that did not match the pattern tested at the end of
     * onChat; the short-message alternative of the end test reads it.
     */
    private String lastMessage;

    @Override
    public boolean isEnabled() {
        return Configu7ba1u7406.getAutoFixWindows() == 1;
    }

    @Override
    protected void tick() {}

    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent event) throws Exception {
        String msg = event.message.func_150260_c();
        // This runs before the trigger test, so it only lowers the value down to 2; the last steps
        // happen in the trigger branch.
        if (chatCooldown > 2) chatCooldown--;

        // type 2 为动作栏消息
        if (event.type == 2 && ModContext.getContext().compare(msg, StringDecoder.decrypt("")) != -1
            && !fixTriggered && !waitingToMove) {
            // The code treats any compare result other than -1 as a match.
            if (chatCooldown > 0) {
                chatCooldown--;
            } else {
                // AUTO_FIX is queued before fixTriggered is set, and from then on messages go to
                // the end branch instead of retriggering.
                ChatSender.send(GameMode.AUTO_FIX);
                fixTriggered = true;
                mc.field_71456_v.func_146158_b().func_146234_a(new ChatComponentText(StringDecoder.decrypt("")), 1000);
                KeyBinding.func_74510_a(mc.field_71474_y.field_74311_E.func_151463_i(), true);
            }
        }
        else if (fixTriggered && (msg.equals(StringDecoder.decrypt(""))
            || ModContext.getContext().compare(msg, StringDecoder.decrypt("")) != -1
            || ModContext.getContext().compare(msg, StringDecoder.decrypt("")) != -1
            || msg.matches(StringDecoder.decrypt("") + mc.field_71439_g.func_70005_c_() + StringDecoder.decrypt(""))
            || (ModContext.getContext().normalize(msg).replace(StringDecoder.decrypt(""),
                StringDecoder.decrypt("")).trim().length() <= 2
            && event.type == 2 && ModContext.getContext().compare(lastMessage,
                StringDecoder.decrypt("")) != -1))) {
            fixTriggered = false;
            chatCooldown = 10;
            // fixTriggered was just cleared, so the key stays down only if sneakHeld is true or
            // the player is physically pressing sneak.
            KeyBinding.func_74510_a(mc.field_71474_y.field_74311_E.func_151463_i(),
            false || (fixTriggered || sneakHeld) || Keyboard.isKeyDown(mc.field_71474_y.field_74311_E.func_151463_i()));
            mc.field_71456_v.func_146158_b().func_146234_a(new ChatComponentText(StringDecoder.decrypt("")), 1000);
            // Only this one message starts the wait-to-move state and records the position.
            if (msg.equals(StringDecoder.decrypt(""))) {
                waitingToMove = true;
                lastX = mc.field_71439_g.field_70165_t;
                lastY = mc.field_71439_g.field_70163_u;
                lastZ = mc.field_71439_g.field_70161_v;
            }
        }

        // This check runs independently of the fix branches above, so one message can both end a
        // fix and start the hold.
        if (event.type == 2 && msg.matches(StringDecoder.decrypt(""))
            && !sneakHeld) {
            sneakHeld = true;
            mc.field_71456_v.func_146158_b()
            .func_146234_a(new ChatComponentText(StringDecoder.decrypt("")),
            1000);
            lastX = mc.field_71439_g.field_70165_t;
            lastY = mc.field_71439_g.field_70163_u;
            lastZ = mc.field_71439_g.field_70161_v;
            KeyBinding.func_74510_a(mc.field_71474_y.field_74311_E.func_151463_i(), true);
        }
        else if (sneakHeld
            && msg.matches(StringDecoder.decrypt("") + mc.field_71439_g.func_70005_c_() + StringDecoder.decrypt(""))) {
            sneakHeld = false;
            KeyBinding.func_74510_a(mc.field_71474_y.field_74311_E.func_151463_i(),
            false || (fixTriggered || sneakHeld) || Keyboard.isKeyDown(mc.field_71474_y.field_74311_E.func_151463_i()));
            mc.field_71456_v.func_146158_b()
            .func_146234_a(new ChatComponentText(StringDecoder.decrypt("")),
            1000);
        }

        // 记录上一条消息
        if (event.type == 2 && ModContext.getContext().compare(msg,
            StringDecoder.decrypt("")) == -1) {
            lastMessage = msg;
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        // This is the straight-line distance from the recorded position; more than 1 block ends
        // the wait.
        if (waitingToMove &&
            Math.sqrt(
                Math.pow(lastX - mc.field_71439_g.field_70165_t, 2)
                    + Math.pow(lastY - mc.field_71439_g.field_70163_u, 2)
                    + Math.pow(lastZ - mc.field_71439_g.field_70161_v, 2)
            ) > 1
        ) {
            waitingToMove = false;
        }
        // The hold is released only after the player moves more than 3.114514191981 blocks and is
        // not pressing sneak themselves.
        if (sneakHeld &&
            Math.sqrt(
                Math.pow(lastX - mc.field_71439_g.field_70165_t, 2)
                    + Math.pow(lastY - mc.field_71439_g.field_70163_u, 2)
                    + Math.pow(lastZ - mc.field_71439_g.field_70161_v, 2)
            ) > 3.114514191981 && !Keyboard.isKeyDown(mc.field_71474_y.field_74311_E
            .func_151463_i())
        ) {
            sneakHeld = false;
            // sneakHeld was just set to false, so this releases the key.
            KeyBinding.func_74510_a(mc.field_71474_y.field_74311_E.func_151463_i(), sneakHeld);
            mc.field_71456_v.func_146158_b().func_146234_a(new ChatComponentText(StringDecoder.decrypt("")), 1000);
        }
    }
}
