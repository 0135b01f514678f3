/*
 * Game state contract: enter and leave hooks, per-frame update and draw, key events.
 */
package calsalio.engine;



public interface IGameState {

    public void OnEnter();

    public void OnLeave();

    public void OnUpdate(float deltaTime);
	
	public void OnDraw();

	public void OnKeyPressed(int keyCode);

	public void OnKeyReleased(int keyCode);

}
