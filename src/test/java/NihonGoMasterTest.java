/*
 * Starts NihonGoMaster in headless MicroEmulator with an in-memory record store, then drives it
 * the way the host does, through commands and key presses. Each test reads the screen by painting
 * the current canvas into a Graphics that records only the drawn strings. Those strings are
 * checked against the MIDlet's private word table, which is read by reflection. start builds a
 * fresh MIDlet before each test, and stop destroys it afterward unless it is no longer the current
 * one.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs NihonGoMaster in headless MicroEmulator and drives it as the host does. */
public class NihonGoMasterTest {

    private NihonGoMaster midlet;
    private DisplayAccess display;
    private String[][] table;

    @Before
    public void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "NihonGoMaster"});
        midlet = (NihonGoMaster) MIDletBridge.getCurrentMIDlet();
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // Column 1 of each row is the question in "Trk<->Jpn" mode and column 2 in "Eng<->Jpn";
        // column 0 is the Japanese answer.
        Field field = NihonGoMaster.class.getDeclaredField("sozcukler");
        field.setAccessible(true);
        table = (String[][]) field.get(midlet);
        // Lets the startup events finish so the first test sees a painted first question.
        settle();
    }

    @After
    public void stop() throws Exception {
        // The destroy test has already ended this MIDlet, so destroying it again is skipped here.
        if (MIDletBridge.getCurrentMIDlet() == midlet) {
            MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        }
    }

    /** Waits until the emulator's event queue has handled all that was put in it. */
    private void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs the countdown only after the events queued before it, so a released
        // latch means those events were handled; the 5-second limit turns a stuck queue into a
        // failure instead of a hang.
        display.getDisplay().callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private void key(int keyCode) throws InterruptedException {
        display.keyPressed(keyCode);
        settle();
    }

    private void command(String label) {
        // Passes a new Command carrying only the label, with no settle afterward, so the next
        // check runs straight after the call returns.
        display.commandAction(new Command(label, Command.SCREEN, -1), display.getCurrent());
    }

    /** The strings the shown canvas draws: title, question, answer, mode line. */
    private List<String> screen() {
        List<String> drawn = new ArrayList<>();
        // Every drawString call is recorded in order, while colour, font and rectangle calls do
        // nothing, so only the text is compared.
        Graphics g = new Graphics() {
            public void drawString(String s, int x, int y, int anchor) { drawn.add(s); }
            public void setColor(int rgb) {}
            public void setFont(Font font) {}
            public void fillRect(int x, int y, int w, int h) {}
            public void drawRect(int x, int y, int w, int h) {}
        };
        ((NihonGoCanvas) display.getCurrent()).paint(g);
        // Exactly four strings are expected: index 0 is the title, 1 the question, 2 the answer
        // and 3 the mode line.
        assertEquals(4, drawn.size());
        return drawn;
    }

    /** Asserts a fresh question: a word of the given column, an empty answer box, the mode line. */
    private void assertNewQuestion(int column, String mode) {
        List<String> s = screen();
        // The question itself is the failure message, so a mismatch shows which word was not found
        // in the column.
        assertTrue(s.get(1), Arrays.stream(table).anyMatch(row -> row[column].equals(s.get(1))));
        assertEquals("", s.get(2));
        assertEquals(mode, s.get(3));
    }

    /** Asserts that the answer box holds the Japanese word of a row whose Turkish word is the question. */
    private void assertAnswerShown() {
        List<String> s = screen();
        for (String[] row : table) {
            // Both words are matched within the same row, so the test passes if any row pairs that
            // question with that answer.
            if (row[1].equals(s.get(1)) && row[0].equals(s.get(2))) return;
        }
        fail("no row has " + s.get(1) + " -> " + s.get(2));
    }

    @Test
    public void startShowsTurkishQuestionWithEmptyAnswer() {
        assertEquals("Nihongo Master", screen().get(0));
        assertNewQuestion(1, "Trk<->Jpn");
    }

    @Test
    public void gosterAndKey1ShowTheJapaneseWordOfTheRow() throws Exception {
        command("Goster");
        assertAnswerShown();
        command("Gec");
        key(Canvas.KEY_NUM1);
        assertAnswerShown();
    }

    @Test
    public void gecAndKey3AskANewWordWithTheAnswerCleared() throws Exception {
        command("Goster");
        command("Gec");
        assertNewQuestion(1, "Trk<->Jpn");
        key(Canvas.KEY_NUM1);
        key(Canvas.KEY_NUM3);
        assertNewQuestion(1, "Trk<->Jpn");
    }

    @Test
    public void key2SwitchesTheLanguageOfTheNextQuestion() throws Exception {
        // Key 2 changes the mode of the next question only, so key 3 is pressed to ask it; a
        // second key 2 brings back "Trk<->Jpn".
        key(Canvas.KEY_NUM2);
        key(Canvas.KEY_NUM3);
        assertNewQuestion(2, "Eng<->Jpn");
        key(Canvas.KEY_NUM2);
        key(Canvas.KEY_NUM3);
        assertNewQuestion(1, "Trk<->Jpn");
    }

    @Test
    public void destroyAppTellsTheHostTheMidletIsDone() throws Exception {
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        // MicroEmulator drops the MIDlet's context by itself; only notifyDestroyed sets this flag
        Field destroyed = MIDlet.class.getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        assertTrue(destroyed.getBoolean(midlet));
    }

    @Test
    public void keyWithNoActionChangesNothing() throws Exception {
        List<String> before = screen();
        // The whole list is compared, so question, answer and mode line must all stay the same.
        key(Canvas.KEY_NUM5);
        assertEquals(before, screen());
    }
}
