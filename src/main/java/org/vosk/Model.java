/*
 * Holds a native model handle loaded from a path; a null handle stops construction, and close
 * passes the same pointer to vosk_model_free.
 */
package org.vosk;

import com.sun.jna.PointerType;

/**
 * Speech recognition model backed by a native Vosk handle.
 */
public class Model extends PointerType implements AutoCloseable {

	/**
	 * Loads the model from the given path.
	 * @param model_path path of the model to load
	 */
	public Model(String model_path) {
		super(LibVosk.vosk_model_new(model_path));
		// A null pointer means loading failed; the resulting IOException escapes without being
		// declared.
		if (getPointer() == null) {
			ModelHelper.throwUnchecked("Failed to create a model");
		}
	}

	/**
	 * Frees the native model.
	 */
	@Override
	public void close() {
		LibVosk.vosk_model_free(this.getPointer());
	}

	public Model() {}
}
