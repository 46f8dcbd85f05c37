/*
 * Runs the game screen as Slick state 1: a character walks and jumps onto platforms under a row of
 * buttons, and standing on one shows that button's text. The screen has three pages; update moves
 * the character, runs its physics, then switches page at a side edge, and render draws only the
 * current page's buttons and arrows. Platform positions in Personnage must match the shown page's
 * buttons, so page changes rewrite them.
 */
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class Jeu extends BasicGameState{
	public static final int ID =1;
	Image background;
	Image fleched;
	Image flecheg;
	Personnage perso;
	Input in;
	Bouton biographie;
	Bouton bibliographie;
	Bouton resume;
	Bouton personnages;
	Bouton lieu;
	Bouton dialogue;
	Bouton notions;
	Bouton visee;
	Bouton style;
	Bouton argumentation;
	int page=1;

	@Override
	public int getID() {
		return ID;
	}
	
	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {
		background = new Image("res/background.png");
		perso = new Personnage();
		biographie = new Bouton("Biographie",20,450,"coucou ca va jjjjjjjjjjjjjj\njjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		bibliographie = new Bouton("Bibliographie",220,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		resume = new Bouton("Résumé",420,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		personnages = new Bouton("Personnages",620,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		lieu = new Bouton("Lieu",20,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		dialogue = new Bouton("Dialogue",220,450,"coucou ca va jjjjjjjjjjjjjjjjj\njjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		notions = new Bouton("Notions clés",420,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		visee = new Bouton("Visée de l'auteur",620,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		style = new Bouton("Style",150,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		argumentation = new Bouton("Argumentation",450,450,"coucou ca va jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
		fleched = new Image("res/flechedroite.png");
		flecheg = new Image("res/flechegauche.png");
		// Ids 0 to 3 match the x of the buttons on pages 1 and 2, so moving between those two
		// pages edits no platform.
		perso.addPlatform(20,0);
		perso.addPlatform(220,1);
		perso.addPlatform(420,2);
		perso.addPlatform(620,3);
	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {
		g.drawImage(background, 0, 0);
		in = container.getInput();
		
		if(page==1){//Premiere Page
			biographie.draw(g);
			bibliographie.draw(g);
			resume.draw(g);
			personnages.draw(g);
			// testXY shows a button's text only when the character is inside its 160 by 50 box;
			// standing on a platform puts y at 455, inside 450 to 500, but the ground at 568 is
			// not.
			biographie.testXY(perso.getX(), perso.getY(),g);
			bibliographie.testXY(perso.getX(), perso.getY(),g);
			resume.testXY(perso.getX(), perso.getY(),g);
			personnages.testXY(perso.getX(), perso.getY(),g);
			g.drawImage(fleched, 760, 530);
		}
		
		if(page==2){//Deuxieme Page
			lieu.draw(g);
			dialogue.draw(g);
			notions.draw(g);
			visee.draw(g);
			lieu.testXY(perso.getX(), perso.getY(),g);
			dialogue.testXY(perso.getX(), perso.getY(),g);
			notions.testXY(perso.getX(), perso.getY(),g);
			visee.testXY(perso.getX(), perso.getY(),g);
			g.drawImage(fleched, 760, 530);
			g.drawImage(flecheg, 0, 530);
		}
		
		if(page==3){//Troisieme Page
			style.draw(g);
			argumentation.draw(g);
			style.testXY(perso.getX(), perso.getY(),g);
			argumentation.testXY(perso.getX(), perso.getY(),g);
			g.drawImage(flecheg, 0, 530);
		}
		perso.draw(g);
	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		
		in=container.getInput();
		
		if(in.isKeyDown(Input.KEY_RIGHT)) {
			perso.move(1);
        }
		
		if(in.isKeyDown(Input.KEY_LEFT)) {		
			perso.move(0);
		}
		
		// Unlike walking, jumping uses isKeyPressed, so holding the key gives one jump.
		if(in.isKeyPressed(Input.KEY_UP)) {				
			perso.jump();
		}
		perso.update();
		// Each transition puts x back between 10 and 765, so a later check in the same frame
		// cannot send the character straight back.
		if(page==1&&perso.getX()>=765){
			page=2;
			perso.setX(20);
		}
		if(page==2&&perso.getX()<=10){
			page=1;
			perso.setX(750);
		}
		// Page 3 has buttons at 150 and 450, so platforms 0 and 1 move there and 2 and 3 go to
		// 1000, past the 800-wide window and beyond any x that move allows.
		if(page==2&&perso.getX()>=765){
			page=3;
			perso.setX(20);
			perso.editPlatform(1000, 2);
			perso.editPlatform(1000, 3);
			perso.editPlatform(150, 0);
			perso.editPlatform(450, 1);
		}
		if(page==3&&perso.getX()<=10){
			page=2;
			perso.setX(750);
			perso.editPlatform(20, 0);
			perso.editPlatform(220, 1);
			perso.editPlatform(420, 2);
			perso.editPlatform(620, 3);
		}
	}
}
