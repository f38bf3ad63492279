/*
 * Boots the stub server with a scripted console session, captures what it prints, and checks that
 * output or the list saved under plugins/TestYourDamage; System.in and System.out are swapped on
 * each run and never restored.
 */
package FenriTia;

import static org.junit.Assert.*;

import java.io.*;
import java.util.List;

import org.bukkit.Server;
import org.junit.Test;

public class CoreTest {
    String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out));
        Server.main(null);
        return out.toString();
    }

    @Test
    public void cagesOnlyPlayers() throws Exception {
        // Bare damagetest comes from the console sender and /damagetest from the player, so the
        // console is refused and only the player's run changes the world.
        assertTrue(run("damagetest\n/damagetest\nworld\n").endsWith("Only players may run this command.\n16 bedrock, 1 entities\n"));
    }

    @Test
    public void tellsDamageUntilOperatorPickaxeRemoves() throws Exception {
        assertTrue(run("/damagetest\nhit 5\nshoot 7.5\nhold WOOD_PICKAXE\nhit 1\nop\nhit 1\nworld\n").matches("(?s).*Delt 5.0 damage.\n.*Delt 7.5 damage.\n.*Delt 1.0 damage.\n0 bedrock, 0 entities\n"));
    }

    @Test
    public void villagersOutliveRestart() throws Exception {
        File ser = new File("plugins/TestYourDamage/DO_NOT_CHANGE.ser");
        ser.delete();
        run("/damagetest\n");
        // An empty script only enables and then disables the plugin, so the one saved entry must
        // survive this second session.
        run("");
        assertEquals(1, ((List<?>) new ObjectInputStream(new FileInputStream(ser)).readObject()).size());
    }
}
