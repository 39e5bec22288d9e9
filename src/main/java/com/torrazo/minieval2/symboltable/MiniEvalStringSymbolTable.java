package com.torrazo.minieval2.symboltable;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.util.Map;

/**
 * Symbol table backed by a caller-supplied map of strings; the map is kept by reference, so later
 * changes to it show up in lookups.
 */
public class MiniEvalStringSymbolTable implements IMiniEval2SymbolTable {

    private Map<String, String> table;
    public MiniEvalStringSymbolTable(Map<String, String> table) {
        this.table = table;
    }

    @Override
    public boolean contains(String key) {
        return table.containsKey(key);
    }

    @Override
    public MiniEvalValue get(String key) {
        // An absent key passes null to MiniEvalValue.createValue; whether that yields null, and so
        // lets CompositeSymbolTable try later tables, depends on createValue.
        String value = table.get(key);
        return MiniEvalValue.createValue(value);
    }
}
