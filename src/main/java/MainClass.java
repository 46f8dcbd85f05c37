/*
 * Starts the program: main wraps this StateBasedGame in an 800 by 600 windowed container, and
 * initStatesList registers Jeu as the only state, which Slick enters first.
 */
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class MainClass extends StateBasedGame{
	
	private Jeu jeu;
	private AppGameContainer container;
	public MainClass() {
		super("Fiche de lecture sur Candide");
	}
	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		if (container instanceof AppGameContainer)
			this.container = (AppGameContainer) container;
		jeu = new Jeu();
		container.setShowFPS(false);
		addState(jeu);
	}
	
	public static void main(String[] args) {
		try {
			AppGameContainer container = new AppGameContainer(new MainClass());

			container.setDisplayMode(800, 600, false);
			// Jeu ignores delta, so the character's per-frame steps make its speed depend on this
			// 40 frame rate.
			container.setTargetFrameRate(40);
			container.setAlwaysRender(true);
			container.start();
		} catch (SlickException e) {
			e.printStackTrace();
		}
	}
}
