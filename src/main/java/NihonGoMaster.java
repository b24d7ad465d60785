import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class NihonGoMaster extends MIDlet implements CommandListener {

     
    //Ekran uygulamamız için ekran nesnesi
    private Display myDisplay;
    //Ekranımız
    private NihonGoCanvas myCanvas;
    private int currentFace = Font.FACE_SYSTEM;
   //Rastgele sayı üretimi için gerekli nesne
    static Random random = new Random();
     //ekran komutlarımız
  
    private Command gosterCommand = new Command("Goster", Command.SCREEN, -1);
    /**
     * commandAction dispatches on the label text, so these labels must match the strings it
     * compares.
     */
    private Command gecCommand = new Command("Gec", Command.SCREEN, -1);
    //kullanıcıya sorulan soru
    private String soru = "";
    //Kullanıcıdan beklenen cevap
    private String cevap = "";
    //Daha önce çıkan rastgele sayının tutulması için
    private int rnmem;
    //TURKISH language is default
    private int TURKISH = 1;
    /**
     * This value must stay equal to the English column index of sozcukler.
     */
    private int ENGLISH =2;
    private int language;
       
    //Sozcukler dizimiz	0-->Japonca	1-->Türkçe	2-->İngilizce
    private String[][] sozcukler = {
										{"akarui","aydınlık","bright"},
										{"kurai","karanlık","dark"},
										{"atarashi","yeni","new"},
										{"atsui","sicak","hot"},
										{"samui","soguk","cold"},
										{"genki","saglıklı","healty"},
										{"hansamu","yakışıklı","handsome"},
										{"hiroi","geniş","wide"},
										{"semai","dar","narrow"},
										{"isogashi","meşgul","busy"},
										{"hima","serbest","free"},
										{"jyoozu","becerebilmek","to be able to"},
										{"heta","becerememek","can not"},
										{"kire","güzel,temiz","beatiful,clean"},
										{"kitanai","çirkin","ugly"},
										{"nagai","uzun","tall"},
										{"mijikai","kısa","short"},
										{"oishi","lezzetli","delicious"},
										{"mazui","lezzetsiz","bad taste"},
										{"oki","büyük","big"},
										{"chisai","küçük","small"},
										{"shinsetsu","nazik,kibar","kind"},
										{"shizuka","sessiz","quite"},
										{"urusai","gürültülü","noisy"},
										{"suzushi","serin","cool"},
										{"atataki","ılık","warm"},
										{"takai","pahalı","expensive"},
										{"yasui","ucuz","cheap"},
										{"totemo","çok fazla","a lot"},
										{"yuumee","meşhur,ünlü","famous"},
										{"suki","favori","favorit"},
										{"kirai","nefret","hate"},
										{"takai","uzun","tall"},
										{"yasashi","kolay","easy"},
										{"muzukashi","zor","dificult"}
									
									};
   
    //nihongo master constuctor
    public NihonGoMaster() {
        
        //Uygulamamız için gerekli olan ekran nesnemizi ele geçirelim
        myDisplay = Display.getDisplay(this);

        //varolan ekran içeriğimizi bir nesneye atalım
        myCanvas = new NihonGoCanvas(this);
               
        
        //komut dinleyicisini ayarlayalım
        myCanvas.setCommandListener(this);
        //ekran komutlarımızı ekleyelim 
        
        myCanvas.addCommand(gecCommand);
        myCanvas.addCommand(gosterCommand);
        
        language = TURKISH;
        
    }

 //MIdletlerin çalıştırılması için
    public void startApp() {
        
        //ekran içeriğini ilk olarak ekranda göster
        //kullanıcıya sorulan soruyu oluşturalım.
    	int rn = getRandom();
        // TURKISH (1) and ENGLISH (2) are also the column numbers in sozcukler, so language
        // selects the prompt column directly.
        soru = sozcukler[rn][language];
        
        //kullanıcıdan gelen cevabı sıfırlayalım
        cevap = "";
        
        //rasgele numarayı sakla
        rnmem = rn;
        
        //ekrana çizilsin
        myDisplay.setCurrent(myCanvas);
    }

    //Bu fonksiyon Uygulamanın durdurulmasını sağlar(durdur butonunu)
    public void pauseApp() {
    }

     //Bu fonksiyon programı sonlandırmamızı sağlar(programı kapat butonunu)
    public void destroyApp(boolean unconditional) {

        //kaynakları bosalt
        myDisplay.setCurrent(null);
        
        //ekran nesnesi boşalt
        myCanvas.destroy();
        
        //MIdlet sonlansın
        notifyDestroyed();
    }

     //Komut click olayları
    public void commandAction(Command c, Displayable d) {
        
        //döngüde kontrol etmek için commandın label kayıt edelim
        String label = c.getLabel();

        //Eğer Gec'e basıldıysa yeni soru yazılması lazım
        if (label.equals("Gec")) {
           //yeni rastgele sayıyı değişkene atalım
        int rn = getRandom();
        
        //get solution and question
        soru = sozcukler[rn][language];
        // Clearing the answer keeps the previous word's Japanese from showing under the new
        // question.
        cevap = "";
             
       //eski numara
        rnmem = rn;
        
        //ekran yeniden çizilsin
        myCanvas.repaint();
        
        } else if (label.equals("Goster")) {
           // cevabi goster
           cevap = sozcukler[rnmem][0];
           // The answer always comes from column 0 (Japanese) of the row saved in rnmem, whatever
           // language is chosen.
           myCanvas.repaint();
        }
    }

    //Rastgele sayı üretimi için
    private int getRandom()
    {
        // Shifting right without sign clears the sign bit, so the remainder is never negative and
        // always indexes a row. For example, if nextInt() returns -2, the shift gives 2147483647,
        // and 2147483647 % 35 is 22. A plain % on a negative value would give a negative index.
        // The same row can come up twice in a row, because nothing compares the result with rnmem.
        return (random.nextInt() >>> 1) % sozcukler.length;
    }

 //Ekranda çizelecek kısım burasıdır
    public void paint(Graphics g) {
        
        //cevabı göstermek için değişkenler
        int y1 = 15;
        // This is a fixed x position for centred text and does not follow the canvas width.
        int anc = 48;
        
        //Ekran yazı tipleri
        Font fnt1 = Font.getFont(currentFace, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font fnt2 = Font.getFont(currentFace, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

        //beklenen cevapları göstermek için iki adet dortgen kullanacağız
        //ekranı beyaza boya
        g.setColor(0xffffff);
        // Each repaint draws everything again, so the whole canvas is cleared first.
        g.fillRect(0, 0, myCanvas.getWidth(), myCanvas.getHeight());

        //çerçevelerin rengi siyah olsun
        g.setColor(0x000000);
        g.setFont(fnt1);
        g.drawRect(0, y1, myCanvas.getWidth() - 2, fnt2.getHeight());
        // The second box starts where the first ends, and each box is one fnt2 line high.
        g.drawRect(0, y1 + fnt2.getHeight(), myCanvas.getWidth() - 2, fnt2.getHeight());
        g.drawString("Nihongo Master", anc, 0, Graphics.TOP | Graphics.HCENTER);


        //cevabı göster
        g.setFont(fnt2);
        g.drawString(soru, anc, y1 + 1, Graphics.TOP | Graphics.HCENTER);
        g.drawString(cevap, anc, y1 + fnt2.getHeight() + 1, Graphics.TOP | Graphics.HCENTER);
        
        // The mode line sits below both boxes, with one pixel of gap for each box frame.
        g.drawString(TURKISH == language ? "Trk<->Jpn" : "Eng<->Jpn", anc, y1 + 2*fnt2.getHeight() + 2, Graphics.TOP | Graphics.HCENTER);
        
    }

    //1: cevabı göster, 2: dili değiştir, 3: yeni soru
    public void keyPressed(int keyCode) {
        if (keyCode == Canvas.KEY_NUM1)
        {
           // This does the same as the Goster command, using the row saved in rnmem.
           cevap = sozcukler[rnmem][0];
           myCanvas.repaint();
        }
        if(keyCode == Canvas.KEY_NUM2)
        {
        //dili degistirelim eger dil turkce ise ingilize degisecek tam tersi olursa turkceye donecek
        	if(TURKISH == language)
        	{
        		// The question already shown keeps its old language; only the next new question
        		// uses this one.
        		language = ENGLISH;
        	}
        	else
        	{
        		language = TURKISH;
        	}
        	//mod satırı yeniden çizilsin
        	myCanvas.repaint();
        }
        
        if(keyCode == Canvas.KEY_NUM3)
        {
        //yeni soru 
        // get a new solution
        //yeni rastgele sayıyı değişkene atalım
        int rn = getRandom();
        
        //get solution and question
        soru = sozcukler[rn][language];
        // This repeats the Gec branch of commandAction, so both must be changed together.
        cevap = "";
             
       //eski numara
        rnmem = rn;
        
        //ekran yeniden çizilsin
        myCanvas.repaint();
        }
   }
   
   
}
