package com.torrazo.minieval2.symboltable;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.util.LinkedList;
import java.util.List;

/**
 * Symbol table that chains other tables and answers from the first one that has a result,
 * searching them in the order they were passed to the constructor and then added.
 */
public class CompositeSymbolTable implements IMiniEval2SymbolTable {
	private List<IMiniEval2SymbolTable> tables;
	
	public CompositeSymbolTable(IMiniEval2SymbolTable... tables) {
        this.tables = new LinkedList<IMiniEval2SymbolTable>();
        
		for (IMiniEval2SymbolTable table : tables) {
			add (table);
		}
	}
	
	public void add (IMiniEval2SymbolTable table) {
		tables.add(table);
	}

	@Override
	public boolean contains (String key) {
		for (IMiniEval2SymbolTable table : tables) {
			if (table.contains(key)) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public MiniEvalValue get(String key) {
		// First non-null value wins, so earlier tables shadow later ones; a table whose get
		// returns null is skipped, and null is returned only when no table gives a value.
		for (IMiniEval2SymbolTable table : tables) {
            MiniEvalValue value = table.get(key);
            if (value != null) {
                return value;
            }
		}
		
		return null;
	}
}
