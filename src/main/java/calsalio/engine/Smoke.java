package calsalio.engine;

import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;
import calsalio.graphic3d.MatrixF44;

import java.util.Vector;

public class Smoke {

	
	/**
	 * The whole pool is built up front, so poolSize caps the number of live particles.
	 */
	public Smoke(String smokeTextureFile, int poolSize){ 
		// poolSize - this is the maximum concurrent particles that can be 
		// displayed.
		for(int i = 0 ; i < poolSize ; i++){
			smokeParticles.addElement(new Particle(this));
		}

		texture = TextureManager.CreateFilteredAndroidTexture(smokeTextureFile);
		
	}

	private Vector smokeParticles = new Vector();
	
	public float startScale = 0.1f;
	public float endScale = 2.5f;
	public float lifeTime = 0.2f;
	public int numParticlesPerSec = 20;
	private float emitAccumulator = 0f;
	
	
	/**
	 * Tries to activate smoke particles. If none
	 * are available, they will not be created/activated.
	 * @param numParticles The number of particles to spawn.
	 * @param pathMatrix The movement matrix of the object to follow.
	 */
	private void emitParticles(int numParticles, MatrixF44 pathMatrix){
		
		// Takes the first dead particles in pool order. When too few are free, the rest of the
		// request is dropped, not deferred.
		for(int i = 0 ; i < smokeParticles.size() && numParticles > 0 ;i++){
			Particle p = (Particle)smokeParticles.elementAt(i);
			if(!p.isAlive){
				p.initialize(pathMatrix);
				numParticles--;
			}
		}
	}
	
	/**
	 * Update all of the particles which are currently
	 * active.
	 * @param deltaTime time difference.
	 */
	private void updateExistingParticles(float deltaTime){
		for(int i = 0 ; i < smokeParticles.size() ;i++){
			Particle p = (Particle)smokeParticles.elementAt(i);
			if(p.isAlive){
				p.update(deltaTime);
			}
		}
	}
	
	/**
	 * Draw all of the particles which are currently
	 * active.
	 */
	public void draw(){
		for(int i = 0 ; i < smokeParticles.size() ;i++){
			Particle p = (Particle)smokeParticles.elementAt(i);
			if(p.isAlive){
				p.draw();
			}
		}
	}
	
	CGAndroidTexture texture;
	public CGAndroidTexture getTexture(){
		return texture;
	}
	
	
	/**
	 * Kill all the smoke object particles. (This
	 * can be used in the case of a gameplay pause).
	 */
	public void killAll(){
		// The emit accumulator is left as it is.
		for(int i = 0 ; i < smokeParticles.size() ;i++){
			Particle p = (Particle)smokeParticles.elementAt(i);
			p.isAlive = false;
		}
		
	}
	
	/**
	 * Update the currently active particles
	 * and create new ones to fill the gap.
	 * This way we can simulate a steady stream of
	 * particles. Note that a pool is used, that way
	 * we don't create a new object every time we create
	 * a particle, we use an existing one to simulate the
	 * particle. When a particle dies, its just set to not
	 * being alive, that way we can reuse it later.
	 * @param deltaTime Time difference.
	 * @param pathMatrix Tracking the movement.
	 */
	public void update(float deltaTime,MatrixF44 pathMatrix){
		
		
		// Existing particles advance before new ones are emitted, so fresh particles are not aged
		// in their first frame.
		updateExistingParticles(deltaTime);
		// The fractional remainder carries over between frames. At 20 per second and dt 0.016,
		// each frame adds 0.32, so one particle appears every fourth frame.
		emitAccumulator += numParticlesPerSec * deltaTime;
		int numToEmit = (int)emitAccumulator;
		emitAccumulator -= numToEmit;
		emitParticles(numToEmit, pathMatrix);
		
	}

}
