import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

//NihonGoMaster'in ekrani: cizim ve tus olaylarini MIDlet'e iletir
public class NihonGoCanvas extends Canvas {

    //ekrani kullanan MIDlet
    private NihonGoMaster midlet;

    public NihonGoCanvas(NihonGoMaster midlet) {
        this.midlet = midlet;
    }

    //cizimi MIDlet yapar; birakilmis ekran (destroy sonrasi) bir sey cizmez
    protected void paint(Graphics g) {
        if (midlet != null) {
            midlet.paint(g);
        }
    }

    //tuslari MIDlet isler
    protected void keyPressed(int keyCode) {
        midlet.keyPressed(keyCode);
    }

    //kaynaklari birak: komut dinleyicisi ve MIDlet
    public void destroy() {
        setCommandListener(null);
        midlet = null;
    }
}
