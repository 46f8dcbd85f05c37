/*
 * Runs the game's only state headlessly to check movement, jumping, page turns and what is drawn.
 * Stubbed Input and Graphics objects are shared with the game: a test puts keys in touches, the
 * frames helper runs updates while they are held, and dessine renders into textes. Each test gets
 * a fresh MainClass and container from demarre, on one display created for the whole class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

/**
 * Drives the real game, as MainClass joins it, frame by frame with the keys that a test holds.
 */
public class JeuTest {
	/**
	 * Button labels expected on page one, in the order they are drawn.
	 */
	static final String[] PAGE1 = {"Biographie", "Bibliographie", "Résumé", "Personnages"};
	Set<Integer> touches = new HashSet<Integer>();
	List<String> textes = new ArrayList<String>();
	/**
	 * A held key counts as both down and pressed, so every held frame acts like a new press.
	 */
	Input input = new Input(600) {
		public boolean isKeyDown(int code) { return touches.contains(code); }
		public boolean isKeyPressed(int code) { return touches.contains(code); }
	};
	/**
	 * Records each string instead of drawing it, so tests can compare what was rendered.
	 */
	Graphics g = new Graphics(800, 600) {
		public void drawString(String str, float x, float y) { textes.add(str); }
	};
	MainClass game;
	AppGameContainer container;
	Jeu jeu;

	@BeforeClass
	public static void ecran() throws Exception {
		Display.setDisplayMode(new DisplayMode(800, 600));
		Display.create();
	}

	@Before
	public void demarre() throws SlickException {
		game = new MainClass();
		// Makes the game read the stubbed input instead of the real keyboard.
		container = new AppGameContainer(game) {
			public Input getInput() { return JeuTest.this.input; }
		};
		game.init(container);
		jeu = (Jeu) game.getState(Jeu.ID);
	}

	/**
	 * Holds the keys for n updates of 25 ms each, then releases them; with no keys the frames are
	 * idle.
	 */
	void frames(int n, Integer... keys) throws SlickException {
		touches.addAll(Arrays.asList(keys));
		for (int i = 0; i < n; i++) jeu.update(container, game, 25);
		touches.clear();
	}

	/**
	 * Stops after 300 frames, so a page that is never reached fails the assertion instead of
	 * looping forever.
	 */
	void marcheJusquaLaPage(int page, int key) throws SlickException {
		for (int i = 0; i < 300 && jeu.page != page; i++) frames(1, key);
		assertEquals(page, jeu.page);
	}

	List<String> dessine() throws SlickException {
		textes.clear();
		jeu.render(container, game, g);
		return textes;
	}

	@Test
	public void startsOnPageOneWithItsFourButtons() throws SlickException {
		assertEquals(1, game.getStateCount());
		assertEquals(1, jeu.page);
		assertEquals(100, jeu.perso.getX());
		assertEquals(568, jeu.perso.getY());
		assertEquals(Arrays.asList(20, 220, 420, 620), jeu.perso.plateformes);
		assertEquals(Arrays.asList(PAGE1), dessine());
	}

	@Test
	public void walksThreePixelsAFrameAndStopsAtTheLeftEdge() throws SlickException {
		// From x 100, 8 frames of 3 pixels give 124.
		frames(8, Input.KEY_RIGHT);
		assertEquals(124, jeu.perso.getX());
		assertEquals(1, jeu.perso.direction);
		assertEquals(1, jeu.perso.right);
		frames(1, Input.KEY_LEFT);
		assertEquals(121, jeu.perso.getX());
		assertEquals(0, jeu.perso.direction);
		// 100 more frames would reach -179, but x stops at 1 and the page stays 1.
		frames(100, Input.KEY_LEFT);
		assertEquals(1, jeu.perso.getX());
		assertEquals(1, jeu.page);
	}

	@Test
	public void jumpsOntoAPlatformAndFallsOffIt() throws SlickException {
		// The first jump frame rises 31 pixels, the next 14.
		frames(1, Input.KEY_UP);
		assertEquals(537, jeu.perso.getY());
		frames(1, Input.KEY_UP);
		assertEquals(523, jeu.perso.getY());
		// Idle frames let the character settle at 455, on a platform.
		frames(40);
		assertEquals(455, jeu.perso.getY());
		frames(22, Input.KEY_RIGHT);
		assertEquals(455, jeu.perso.getY());
		// The 23rd frame takes it off the platform, and 15 idle frames bring it back to the ground
		// at 568.
		frames(1, Input.KEY_RIGHT);
		frames(15);
		assertEquals(568, jeu.perso.getY());
	}

	@Test
	public void showsAButtonsTextOnlyWhileStandingOnIt() throws SlickException {
		assertEquals(Arrays.asList(PAGE1), dessine());
		frames(1, Input.KEY_UP);
		frames(40);
		List<String> attendu = new ArrayList<String>(Arrays.asList(PAGE1));
		// The biography text is drawn one line per string, after the four labels.
		attendu.addAll(Arrays.asList(jeu.biographie.texteaafficher.split("\n")));
		assertEquals(attendu, dessine());
	}

	@Test
	public void edgesTurnThePagesAndMoveThePlatforms() throws SlickException {
		marcheJusquaLaPage(2, Input.KEY_RIGHT);
		assertEquals(20, jeu.perso.getX());
		assertEquals(Arrays.asList("Lieu", "Dialogue", "Notions clés", "Visée de l'auteur"), dessine());
		marcheJusquaLaPage(1, Input.KEY_LEFT);
		assertEquals(750, jeu.perso.getX());
		marcheJusquaLaPage(2, Input.KEY_RIGHT);
		marcheJusquaLaPage(3, Input.KEY_RIGHT);
		assertEquals(20, jeu.perso.getX());
		// Page three has two platforms; the two unused slots sit at 1000.
		assertEquals(Arrays.asList(150, 450, 1000, 1000), jeu.perso.plateformes);
		assertEquals(Arrays.asList("Style", "Argumentation"), dessine());
		marcheJusquaLaPage(2, Input.KEY_LEFT);
		assertEquals(750, jeu.perso.getX());
		assertEquals(Arrays.asList(20, 220, 420, 620), jeu.perso.plateformes);
	}

	@Test
	public void aButtonsBoxLeavesOutItsEdges() throws SlickException {
		Bouton b = new Bouton("Lieu", 20, 450, "a\nb");
		// Points on the left, right, top and bottom edges of the box, which must not show its
		// text.
		int[][] dehors = {{20, 470}, {180, 470}, {100, 450}, {100, 500}};
		for (int[] p : dehors) b.testXY(p[0], p[1], g);
		assertTrue(textes.isEmpty());
		b.testXY(179, 499, g);
		assertEquals(Arrays.asList("a", "b"), textes);
	}
}
