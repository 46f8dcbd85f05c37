import java.awt.Font;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.TrueTypeFont;

/**
 * Clickable-looking label drawn over res/button.png; its hover box is 160x50 from (x, y).
 */
public class Bouton {
	Image background ;
	int x;
	int y;
	String text;
	String texteaafficher;
	int width;
	TrueTypeFont font;
	
	public Bouton(String t, int xx, int yy,String textaa) throws SlickException{
		background = new Image("res/button.png");
		text = t;
		x = xx;
		y = yy;
		texteaafficher=textaa;
		
		int size=23;
		int height;
		// Font size starts at 21 and drops by 2 each pass; the loop stops once the label is at
		// most 120 wide and at most 35 high.
		do{
			size-=2;
			font=new TrueTypeFont(new Font("Arial",Font.PLAIN,size),false);
			width = font.getWidth(t);
			height = font.getHeight(t);
			
		}while(width>120||height>35);
	}

	
	
	public void draw(Graphics g){
		
		g.drawImage(background, x, y);
		g.setFont(font);
		g.setColor(new Color(128,84,38));
		// Centres the label on a 160-wide button, as x+80 is its middle.
		g.drawString(text, x+80-width/2, y+15);
	}

	public void testXY(int x1, int y1,Graphics g) {
		int tmpy=50;
		// The bounds are strict, so a point on the box edge does not count as inside.
		if(x1>x&&x1<(x+160)&&y1>y&&y1<(y+50)){
			
			for(String texte : texteaafficher.split("\n")){
				// Lines start at y 50 plus one line height and step down by the current font's
				// line height.
				g.drawString(texte, 50, tmpy+=g.getFont().getLineHeight());
			}
			
		}
		
	}
}
