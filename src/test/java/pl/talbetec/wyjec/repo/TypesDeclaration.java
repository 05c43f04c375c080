package pl.talbetec.wyjec.repo;

import pl.talbetec.wyjec.core.Type;

/*
    Function declaration of parameters types
 */

class TypesDeclaration {
	final Type[] requiredTypes; // required parameters types
	final Type optionalType; // optional parameter type

	/**
	 * The given array itself is kept, so later changes to it show through here.
	 */
	TypesDeclaration(Type[] requiredTypes, Type optionalType) {
		this.requiredTypes = requiredTypes;
		this.optionalType = optionalType;
	}

	Type[] getRequiredTypes() {
		return requiredTypes;
	}

	Type getOptionalType() {
		return optionalType;
	}
}
