/*
 * Holds the character: x, y with y the feet line (ground 568), vertical speed vy, airborne flag
 * jump, animation frames and the left x of each platform. Jeu calls move and jump from keys, then
 * update each frame for gravity and landing.
 */
import java.util.ArrayList;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Personnage {
	
	int x = 0;
	int y = 0;
	int vy=0;
	boolean jump = false;
	ArrayList<Image> spritegauche;
	ArrayList<Image> spritedroite;
	ArrayList<Integer> plateformes;
	int right =0;
	int left = 0;
	int counterRight = 0;
	int counterLeft = 0;
	int direction = 1;
	int curplat;
	
	public Personnage() throws SlickException {
		x=100;
		y=568;
		spritegauche = new ArrayList<Image>();
		spritedroite = new ArrayList<Image>();
		plateformes = new ArrayList<Integer>();
		spritegauche.add(new Image("res/gauche1.png"));
		spritegauche.add(new Image("res/gauche2.png"));
		spritegauche.add(new Image("res/gauche3.png"));
		spritegauche.add(new Image("res/gauche4.png"));
		spritedroite.add(new Image("res/droite1.png"));
		spritedroite.add(new Image("res/droite2.png"));
		spritedroite.add(new Image("res/droite3.png"));
		spritedroite.add(new Image("res/droite4.png"));

	}
	
	public void setX(int x){
		this.x=x;
	}
	
	public void setY(int y){
		this.y=y;
	}
	
	public int getX(){
		return x;
	}
	
	public int getY(){
		return y;
	}
	
	public void move(int direction){	
		if(direction ==1) {
			if(x<771) x+=3;
			counterRight+=2;
			this.direction=1;
		}
		else {
			if(x>1) x-=3;
			counterLeft+=2;
			this.direction=0;
		}
		// Each move adds 2, so the frame advances every 8 calls, wrapping from 3 to 0.
		if(counterRight>15){
			if(right != 3) right++;
			else right = 0;
			counterRight=0;
		}
		if(counterLeft>15){
			if(left != 3) left++;
			else left = 0;
			counterLeft=0;
		}
	}
	
	public void jump(){
		if(vy == 0 && !jump) {
			jump = true;
			vy=-16;
			y += vy++;
		}
	}
	
	public void update(){
		for(int i = 0;i<plateformes.size();i++){
			int xp = plateformes.get(i);
			// Lands only when falling across 450 in this step with x from xp-4 to xp+146, then
			// rests at 455.
			if((x+5)>xp && x<(xp+147)&& vy>0 && y<450 && y+vy>450) {
				jump = false;
				curplat = i;
				y = 455;
				vy=100;
			}
			// Walking off the platform last landed on starts a fall at speed 1.
			if(!jump && y!=568 && ((x+5)<xp || x>(xp+147)) && curplat==i) {
				jump = true;
				vy=1;
			}
		}	
		if(y<568 && jump) y += vy++;
		else {
			jump = false;
			vy = 0;
		}
		if(y>568) y=568;
	}
	
	public void draw(Graphics g){
		if(direction==1) g.drawImage(spritedroite.get(right), x-3, y-46);
		else g.drawImage(spritegauche.get(left), x-3, y-46);
	}
	
	public void addPlatform(int x, int id){
		plateformes.add(id,x);
	}
	
	public void editPlatform(int x, int id){
		plateformes.set(id,x);
	}
	
	public void rmPlatform(int id){
		plateformes.remove(id);
	}
}
